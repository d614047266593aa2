package app.otp

import app.account.usecase.ContentSorter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Asks for a new code by SMS for phoneNumber and restarts the countdown once it is sent.
 * completion is unused; launch supplies the coroutine's continuation.
 */
class RequestNewCodeContinuation(
    private val viewModel: OtpViewModel,
    private val phoneNumber: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel._state
        // Mask 1935 replaces the three request flags (16, 32, 64): loading only.
        state.update { old ->
            OtpValidationState.copy(old as OtpValidationState, null, false, false, false, true, false, 0, false, 1935)
        }
        val result = (viewModel.sessionRepository as ContentSorter).sendSms(phoneNumber)
        result.onSuccess {
            state.update { old ->
                OtpValidationState.copy(old as OtpValidationState, null, false, false, true, false, false, 0, false, 1935)
            }
            // A new code gets a full countdown before it can be requested again.
            viewModel.handleEvent(OnRestartTimer.INSTANCE)
        }
        result.onFailure { error ->
            Timber.d(error)
            state.update { old ->
                OtpValidationState.copy(old as OtpValidationState, null, false, false, false, false, true, 0, false, 1935)
            }
        }
    }
}
