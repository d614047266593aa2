/*
 * Runs a once-per-second countdown on the view model's shared state. Each tick lowers timerValue
 * by one and raises startCountDown until the value reaches zero. It then cancels job and lowers
 * the flag.
 */
package app.subscription.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private suspend fun SubscriptionViewModel.countdownLoop(scope: CoroutineScope) {

    val state = _state
    delay(100)

    if (!scope.isActive) {
        return
    }

    // A timer already at or below zero skips the ticks and goes straight to cancelling job.
    if (state.value.timerValue > 0) {
        delay(1000)

        while (true) {

            while (true) {

                val currentState = state.value

                // Retries until no other writer changed the state between the read and the set, so
                // concurrent updates are not lost.
                if (state.compareAndSet(
                        currentState,
                        currentState.copy(
                            startCountDown = true,
                            timerValue = currentState.timerValue - 1
                        )
                    )
                ) {
                    break
                }
            }

            // Leaving here on an inactive scope skips the job cancel and leaves startCountDown
            // true.
            if (!scope.isActive) {
                return
            }
            if (state.value.timerValue <= 0) {
                break
            }
            delay(1000)
        }
    }

    job?.cancel()

    while (true) {

        val currentState = state.value

        if (state.compareAndSet(
                currentState,
                currentState.copy(
                    startCountDown = false
                )
            )
        ) {
            break
        }
    }
}
