package app.otp

import app.account.usecase.AccountSettingsUpdater
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Checks the entered code for phoneNumber; a valid code sends OnOtpValidated to the UI, an invalid
 * one sets isError. completion is unused; runAction supplies the coroutine's continuation.
 */
class ValidateOtpContinuation(
    private val viewModel: OtpViewModel,
    private val phoneNumber: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel._state
        val code = (state.value as OtpValidationState).code
        val result = (viewModel.otpRepository as AccountSettingsUpdater).updateSetting(phoneNumber, code, true)
        // Mask 2041 replaces isPhoneValidated (2) and isError (4).
        result.onSuccess {
            state.update { old ->
                OtpValidationState.copy(old as OtpValidationState, null, true, false, false, false, false, 0, false, 2041)
            }
            viewModel.sendEffect(OnOtpValidated.INSTANCE)
        }
        result.onFailure { error ->
            Timber.d(error)
            state.update { old ->
                OtpValidationState.copy(old as OtpValidationState, null, false, true, false, false, false, 0, false, 2041)
            }
        }
    }
}
