/*
 * Suspending task that stores a playback position for the current media asset through the view
 * model's account provider.
 */
package app.player.ui

import kotlinx.coroutines.CoroutineScope

class PlaybackProgressSaver(
    val positionMs: Long,
    val durationMs: Long,
    val viewModel: PlayerViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Example: 95,000 of 100,000 ms gives 0.95, above 0.9, so 100,000 is saved.
        val progress = positionMs / durationMs.toFloat()
        // Nothing is saved when no asset is loaded.
        val asset =
            viewModel.state.value.media?.asset ?: return
        // Past 90% the whole duration is stored as the position
        val saveMs = if (progress > 0.9f) durationMs else positionMs
        viewModel.accountProvider.saveProgress(asset, saveMs, durationMs)
    }
}
