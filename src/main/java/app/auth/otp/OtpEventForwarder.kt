/*
 * Function reference bound to an OtpViewModel and used as a one-argument event callback. Invoking
 * it with an event hands that event to the view model's handleEvent, and both mode values take the
 * same path.
 */
package app.auth.otp

import app.otp.OtpEvent as OTPValidateEvent
import app.otp.OtpViewModel

// Bound reference to OtpViewModel.processEvent
class OtpEventForwarder(
    viewModel: OtpViewModel,
    private val mode: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(
    1,
    viewModel,
    OtpViewModel::class.java,
    "processEvent",
    "processEvent(Lapp1001/common/feature/auth/otp/OTPValidateEvent;)V",
    0,
), (OTPValidateEvent) -> Any? {

    fun forwardEvent(event: OTPValidateEvent) {
        when (mode) {
            0 -> (receiver as OtpViewModel).handleEvent(event)
            else -> (receiver as OtpViewModel).handleEvent(event)
        }
    }

    override fun invoke(event: OTPValidateEvent) {
        when (mode) {
            0 -> forwardEvent(event)
            else -> forwardEvent(event)
        }
    }
}
