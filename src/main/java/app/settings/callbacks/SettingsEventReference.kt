/*
 * Turns a SettingsViewModel into a plain event callback and handles three events inside it:
 * DeleteMuid, a countdown timer, and logout. The extension function reaches into the view model's
 * scope, flows and repositories directly, and any other event does nothing.
 */
package app.settings.callbacks

import androidx.lifecycle.viewModelScope
import app.account.DeleteMuid
import app.account.OnLogout
import app.account.SettingsEvent
import app.account.SettingsViewModel
import app.account.StartTimer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SettingsEventReference(
    private val receiver: SettingsViewModel,
) : (SettingsEvent) -> Unit {
    override fun invoke(event: SettingsEvent) {
        this.receiver.processEvent(event)
    }

    private fun SettingsViewModel.processEvent(event: SettingsEvent) {
        when {
            event == DeleteMuid.INSTANCE -> {
                viewModelScope.launch {
                    // Refreshes auth with shouldRegisterMuid set to false, in its own coroutine.
                    this@processEvent.authRepository.refresh(shouldRegisterMuid = false)
                }
            }

            event == StartTimer.INSTANCE -> {
                // Resets to 3000 only at zero, so a repeat StartTimer mid-count carries on from
                // the current value.
                if (loadingFlow.value == 0) {
                    loadingFlow.value = 3000
                }
                // Cancelling first keeps a single loop decrementing; otherwise two loops would
                // each subtract 1000 per second.
                loadJob?.cancel()
                loadJob = viewModelScope.launch(dispatcher) {
                    // From 3000 the loop ticks 2000, 1000, 0, then stops after about three
                    // seconds.
                    while (loadingFlow.value > 0) {
                        delay(1000)
                        loadingFlow.value -= 1000
                    }
                }
            }

            event == OnLogout.INSTANCE -> {
                viewModelScope.launch {
                    authRepository.signOut()
                }
                // Sign-out and session deletion run in separate coroutines, and logout() runs at
                // once without waiting for either.
                viewModelScope.launch {
                    deleteAllSessionUseCase()
                }
                logout()
            }
        }
    }
}
