/*
 * Delegates entirely to the view model's loadAppConfiguration; no other work happens here.
 */
package app.home.viewmodel

internal suspend fun refreshSubscriptionLambda(`$this`: MainViewModel) {
        `$this`.loadAppConfiguration()
    }
