package app.base

import androidx.lifecycle.ViewModel
import app.player.action.PlayerAction
import app.player.ui.PlayerState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Base of the player's view model: the screen state and the one-off actions for the player screen.
 */
abstract class VideoViewModel : ViewModel() {
    abstract val state: StateFlow<PlayerState>

    /** The state as the screen reads it. */
    val viewState: StateFlow<PlayerState> get() = state

    private val actionChannel = Channel<PlayerAction>(Channel.BUFFERED)

    /** Each action is delivered once, to one collector. */
    val actions: Flow<PlayerAction> = actionChannel.receiveAsFlow()

    fun sendAction(action: PlayerAction) {
        actionChannel.trySend(action)
    }
}
