/*
 * Returns the remote log client's current session id as a Result.
 */
package app.auth

class FetchSession(private val repository: AuthRepository) {
    suspend operator fun invoke(): Result<String> = runCatchingWithLog {
        repository.logClient.getSessionId()
    }
}
