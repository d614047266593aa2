/*
 * Suspends while collecting the view model's events, handing each to a CallbackCollector built
 * from the given function.
 */
package app.resetpassword.ui

import app.settings.callbacks.CallbackCollector
import app.resetpassword.ResetPasswordViewModel

suspend fun FlowCollectorJob(viewModel: ResetPasswordViewModel, function: () -> Unit) {
    viewModel.events.collect(CallbackCollector(function, 5))
}
