/*
 * Suspending block that collects the view model's events into an ActionCallbackAdapter built from
 * onNavigate and 3; it returns only when that collection ends.
 */
package app.auth.otp

import kotlinx.coroutines.CoroutineScope
import app.bootstrap.ActionCallbackAdapter
import app.otp.OtpViewModel

class OtpStateCollector(
    private val viewModel: OtpViewModel,
    private val onNavigate: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.events.collect(ActionCallbackAdapter(onNavigate, 3))
    }
}
