package app.api.endpoints

import kotlinx.coroutines.delay
import timber.log.Timber

// Logs the failure and retries only while no token is cached yet.
internal suspend fun retryOnError(client: RatingClient, error: Throwable): Boolean {
    with(Timber.Forest) {
        tag("ContentRatingApiImpl")
        e(error)
    }

    // An empty cached token means retry. Once a token is present, the error passes on to catch.
    val shouldRetry = client.cachedToken.length == 0
    // Waits 750 ms before each retry.
    if (shouldRetry) delay(750)
    return shouldRetry
}
