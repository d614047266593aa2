/*
 * Counts the view model's resendCountdown down by one each second, marking the state as counting,
 * until the value reaches zero. It then cancels the view model's timer job and clears the counting
 * flag.
 */
package app.verification

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

class ResendTimer(private val viewModel: OtpViewModel) {
    suspend fun run(scope: CoroutineScope) {
        delay(100L)
        if (!scope.isActive) return

        // A countdown already at zero or below skips the loop.
        while (viewModel.state.value.resendCountdown > 0) {
            delay(1000L)
            viewModel.state.update { old ->
                old.copy(resendCountdown = old.resendCountdown - 1, isCountingDown = true)
            }
            if (!scope.isActive) return
        }

        viewModel.timerJob?.cancel(null)
        viewModel.state.update { old -> old.copy(isCountingDown = false) }
    }
}
