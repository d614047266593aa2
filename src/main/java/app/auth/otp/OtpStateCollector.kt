package app.auth.otp

import aj.f0_2
import app.bootstrap.ActionCallbackAdapter
import app.otp.OtpViewModel

class OtpStateCollector(
    private val viewModel: OtpViewModel,
    private val onNavigate: () -> Unit,
) : suspend (f0_2) -> Unit {

    override suspend fun invoke(scope: f0_2) {
        // onNavigate here is the onResend from OtpValidateScreen, wrapped as ActionCallbackAdapter
        // mode 3.
        viewModel.events.collect(ActionCallbackAdapter(onNavigate, 3))
    }
}
