package app.auth

import timber.log.Timber

/**
 * Runs [block] and returns its value as a Result. A failure is logged through Timber and returned
 * as a failed Result. Inline, so the block may suspend and return from the caller.
 */
inline fun <T> runCatchingWithLog(block: () -> T): Result<T> =
    try {
        Result.success(block())
    } catch (e: Throwable) {
        Timber.e(e)
        Result.failure(e)
    }
