/*
 * Sets todSportLoadingFlow to true and reports "switch_familymode_off" when showSafeModeSwitch is
 * set, otherwise "switch_familymode_on". It then asks the view model to set safe mode to the
 * opposite of its current activation.
 */
package app.home.viewmodel

import di.AppContainer

/** Coroutine that toggles safe mode and reports the switch to analytics. */
internal class SafeModeSwitchCoroutine(private val viewModel: MainViewModel) {

    suspend operator fun invoke() {
        viewModel.todSportLoadingFlow.value = true

        if (viewModel.safeModeStateFlow.value.showSafeModeSwitch) {
            AppContainer.analyticsHub().report("switch_familymode_off")
        } else {
            AppContainer.analyticsHub().report("switch_familymode_on")
        }

        val isEnabled = !viewModel.safeModeStateReadOnly.value.activateSafeMode
        viewModel.updateSafeModeState(isEnabled)
    }
}
