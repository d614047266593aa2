package app.player.ui

import kotlinx.coroutines.CoroutineScope

/** Loads the video of [source] (its video id) from the catalog. */
class StreamLoadTask(private val source: String, private val viewModel: PlayerViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadVideo(source)
    }
}
