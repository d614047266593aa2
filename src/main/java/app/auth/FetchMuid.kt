/*
 * Registers the stored user credentials to get a muid, saves it to preferences, and waits for sync
 * before returning.
 */
package app.auth

import app1001.common.domain.model.muid.MuidResponse

class FetchMuid(private val repository: AuthRepository) {
    suspend operator fun invoke(): Result<MuidResponse> = runCatchingWithLog {
        val response = repository.getApiClient()
            .registerFirebaseUser(repository.localAuthSource.userCredentials)

        repository.userPrefs.setMuid(response.muid)
        waitForSync(response.muid)
        // The result is read back from preferences, not from the response, so it reflects what is
        // stored after waitForSync.
        MuidResponse(muid = repository.userPrefs.getMuid())
    }
}
