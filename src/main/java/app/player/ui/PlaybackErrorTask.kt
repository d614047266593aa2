package app.player.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Shows the playback error after the player has dropped the failed source; when offline, the
 * connectivity message shows with it.
 */
class PlaybackErrorTask(private val viewModel: PlayerViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(500L)
        viewModel.uiState.update {
            it.copy(isErrorVisible = true, isBuffering = false, showConnectivityMessage = !it.isOnline)
        }
    }
}
