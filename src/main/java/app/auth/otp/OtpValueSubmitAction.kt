package app.auth.otp

import g2.b2_2
import g2.i3_2
import app.otp.OnUpdateStateForOTPField
import app.verification.OtpFieldUpdateEvent

class OtpValueSubmitAction(
    private val onValueChanged: (String) -> Unit,
    private val closeable: i3_2?,
    private val controller: m1.g_2,
    private val onResult: qg.g_2,
    private val variant: Int,
) : (String, Boolean) -> Unit {

    /**
     * onValueChanged always runs first. Closing and the controller call happen only for a complete
     * value, but the result event is sent on every call.
     */
    override fun invoke(value: String, isComplete: Boolean) {
        onValueChanged(value)
        if (isComplete) {
            // A non-null closeable must also be a b2_2, or the cast throws ClassCastException.
            if (closeable != null) {
                (closeable as b2_2).a()
            }
            m1.g_2.a(controller)
        }
        @Suppress("UNCHECKED_CAST")
        val onResult = this.onResult as (Any) -> Unit
        when (variant) {
            0 -> onResult(OnUpdateStateForOTPField)
            else -> onResult(OtpFieldUpdateEvent)
        }
    }
}
