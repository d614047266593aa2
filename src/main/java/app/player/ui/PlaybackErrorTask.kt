package app.player.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Shows the playback error after the player has dropped the failed source
 * (ClearStateFlagAfterDelayBlock).
 */
class PlaybackErrorTask(private val viewModel: PlayerViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = ClearStateFlagAfterDelayBlock(viewModel)
}
