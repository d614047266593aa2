package app.player.event

import com.brightcove.player.model.Video

/**
 * Load state of the Brightcove video of the player screen.
 */
sealed class VideoLoadState {
    data object Loading : VideoLoadState()

    /** The video loaded once already: show an error dialog. */
    data object ShowError : VideoLoadState()

    /** The first load failed: offer a retry. */
    data object Retry : VideoLoadState()

    /** The video to play, with its cue points prepared. */
    data class Loaded(val video: Video) : VideoLoadState()
}
