/*
 * Mode 0 takes a string code, records a tracking event and launches ProfileSaveContinuation in the
 * scope AppContainer gives for the view model. Any other mode forwards the argument to
 * processEvent as a MainActivityEvent.
 */
package app.bootstrap

import app.home.viewmodel.MainActivityEvent
import app.home.viewmodel.MainViewModel
import app.home.viewmodel.ProfileSaveContinuation
import app.elbedor.serializers.MultiVariantFunction
import di.AppContainer
import app.ui.controls.ControlsLayoutKt

internal class MainActivityEventHandler(
    private val viewModel: MainViewModel,
    private val mode: Int
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        when (mode) {
            0 -> {
                val code = it as String
                AppContainer.eventTracker().track(MultiVariantFunction.COLLAPSED_STATE)
                // Tracking happens synchronously before launch is called, so it is recorded
                // whatever the save later does.
                ControlsLayoutKt.launch(AppContainer.scopeOf(viewModel), null, 0, ProfileSaveContinuation(viewModel, code, null), 3)
            }
            else -> viewModel.processEvent(it as MainActivityEvent)
        }
    }
}
