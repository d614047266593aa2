/*
 * Callback for OTP field input. It passes each value to onValueChanged, and when isComplete is
 * true it hides the keyboard if a controller exists and then clears focus.
 */
package app.auth.otp

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.otp.OnUpdateStateForOTPField
import app.verification.OtpFieldUpdateEvent

class OtpValueSubmitAction(
    private val onValueChanged: (String) -> Unit,
    private val closeable: SoftwareKeyboardController?,
    private val controller: FocusManager,
    private val onResult: kotlin.reflect.KFunction<*>,
    private val variant: Int,
) : (String, Boolean) -> Unit {

    override fun invoke(value: String, isComplete: Boolean) {
        onValueChanged(value)
        if (isComplete) {
            if (closeable != null) {
                closeable.hide()
            }
            controller.clearFocus()
        }
        // The update event is sent on every call, complete or not. Variant 0 sends
        // OnUpdateStateForOTPField; any other variant sends OtpFieldUpdateEvent.
        @Suppress("UNCHECKED_CAST")
        val onResult = this.onResult as (Any) -> Unit
        when (variant) {
            0 -> onResult(OnUpdateStateForOTPField.INSTANCE)
            else -> onResult(OtpFieldUpdateEvent)
        }
    }
}
