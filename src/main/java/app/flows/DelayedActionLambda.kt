/*
 * Suspends for the given duration, then runs action; cancellation during the delay skips action.
 */
package app.flows

import kotlin.time.Duration
import kotlinx.coroutines.delay

class DelayedActionLambda(private val delayMillis: Duration, private val action: () -> Unit) {
    suspend operator fun invoke() {
        delay(delayMillis)
        action()
    }
}
