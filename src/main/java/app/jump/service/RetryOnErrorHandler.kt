/*
 * Logs each flow error, then waits 750 ms and asks for a retry while the repository's language is
 * empty; otherwise it stops retrying.
 */
package app.jump.service

import timber.log.Timber
import kotlinx.coroutines.delay

internal class RetryOnErrorHandler(
    private val repository: JumpRepository
) {

    suspend operator fun invoke(error: Throwable): Boolean {
        Timber.e(error)
        return if (repository.language.isEmpty()) {
            delay(750)
            true
        } else {
            false
        }
    }
}
