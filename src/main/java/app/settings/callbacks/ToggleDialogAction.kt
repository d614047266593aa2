/*
 * Makes a no-argument action that sends one settings event and closes or opens a dialog through a
 * shared Boolean state, with kind choosing which.
 */
package app.settings.callbacks

import androidx.compose.runtime.MutableState
import app.account.DeleteMuid
import app.account.OnLogout
import app.account.SettingsEvent
import app.browse.ShowDialog

/**
 * Forwards an event to [onEvent] and hides or shows a dialog through [visibleState],
 * depending on [kind].
 */
class ToggleDialogAction(
    private val kind: Int,
    private val onEvent: (SettingsEvent) -> Unit,
    private val visibleState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            KIND_LOGOUT -> {
                // The dialog is hidden before the event is sent.
                visibleState.value = false
                onEvent(OnLogout.INSTANCE)
            }

            KIND_DELETE_MUID -> {
                visibleState.value = false
                onEvent(DeleteMuid.INSTANCE)
            }

            KIND_SHOW_ON -> {
                // Here the event is sent first and the dialog is shown afterwards.
                onEvent(ShowDialog)
                visibleState.value = true
            }

            else -> {
                // Any kind other than 0 or 1 acts the same as KIND_SHOW_ON.
                onEvent(ShowDialog)
                visibleState.value = true
            }
        }
    }

    companion object {
        const val KIND_LOGOUT: Int = 0
        const val KIND_DELETE_MUID: Int = 1
        const val KIND_SHOW_ON: Int = 2
    }
}
