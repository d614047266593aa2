package app.otp

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

/**
 * The resend countdown of OtpViewModel: one tick a second until timerValue reaches 0, then
 * OnTimerFinished. completion is unused; launch supplies the coroutine's continuation.
 */
class TimerContinuation(
    private val viewModel: OtpViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel._state
        while ((state.value as OtpValidationState).timerValue > 0) {
            delay(1000L)
            // Cancelled by a restart: the new countdown owns the state from here.
            if (!scope.isActive) return
            // Mask 1919 replaces only timerValue.
            state.update { old ->
                val current = old as OtpValidationState
                OtpValidationState.copy(current, null, false, false, false, false, false, current.timerValue - 1, false, 1919)
            }
        }
        viewModel.handleEvent(OnTimerFinished.INSTANCE)
    }
}
