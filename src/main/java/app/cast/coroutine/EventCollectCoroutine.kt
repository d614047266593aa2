/*
 * Collects the view model's events, calling the callback once per event and ignoring the event
 * value.
 */
package app.cast.coroutine

import app.verification.OtpViewModel

internal suspend fun OtpViewModel.collectEvents(callback: () -> Unit) {
    events.collect { _ ->
        callback()
    }
}
