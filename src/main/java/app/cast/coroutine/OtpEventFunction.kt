/*
 * Forwards each OTP event unchanged to the view model's processEvent, whatever the variant.
 */
package app.cast.coroutine

import app.verification.OtpEvent
import app.verification.OtpViewModel

class OtpEventFunction(
    private val viewModel: OtpViewModel,
    private val variant: Int,
) : (OtpEvent) -> Unit {

    override fun invoke(event: OtpEvent) {
        viewModel.processEvent(event)
    }
}
