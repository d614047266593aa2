/*
 * Saves watch progress for the current media asset, but only for a logged-in user with both a
 * media item and an asset. The saved position becomes the full duration once more than 90% is
 * played.
 */
package app.home.viewmodel

internal class PlaybackProgressCoroutine(private val playbackPosition: Long, private val contentDuration: Long, private val viewModel: MainViewModel) {

    suspend operator fun invoke() {
        // For example, 95 of 100 gives 0.95, which is above 0.9, so 100 is saved as the position.
        val progress = playbackPosition.toFloat() / contentDuration
        if (viewModel.loginState.value.isLoggedIn) {
            val media = viewModel.currentMediaItem
            if (media != null) {
                val mediaAsset = media.asset
                if (mediaAsset != null) {
                    // Past 90% the content counts as fully watched
                    val position = if (progress > 0.9f) contentDuration else playbackPosition
                    viewModel.watchProgressUseCase.invoke(mediaAsset, position, contentDuration)
                }
            }
        }
    }
}
