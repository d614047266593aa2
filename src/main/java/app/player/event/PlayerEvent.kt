package app.player.event

import android.content.Context
import com.google.android.exoplayer2.trackselection.MappingTrackSelector

/**
 * What the player screen reports to PlayerViewModel.handleEvent.
 */
sealed class PlayerEvent {
    /** Share the current asset from [context]. */
    data class Share(val context: Context) : PlayerEvent()

    /** Restart playback of the current media. */
    data object Refresh : PlayerEvent()

    data class Seek(val isSeeking: Boolean) : PlayerEvent()

    data class Volume(val isMuted: Boolean) : PlayerEvent()

    /** The tracks of the loaded stream; the quality options are read from renderer 0. */
    data class Tracks(val trackInfo: MappingTrackSelector.MappedTrackInfo?) : PlayerEvent()

    data class Subtitles(val isVisible: Boolean) : PlayerEvent()

    data object Ended : PlayerEvent()

    data class Error(val error: Throwable? = null) : PlayerEvent()

    /** Playhead [position] of [duration], both in milliseconds. */
    data class Progress(val position: Long, val duration: Long) : PlayerEvent()

    /** A stream source was loaded. */
    data class Loaded(val source: String) : PlayerEvent()

    /** The user chose a resolution, audio track or subtitle track (by index); the first given one applies. */
    data class Ready(
        val resolutionIndex: Int? = null,
        val audioTrackIndex: Int? = null,
        val subtitleTrackIndex: Int? = null,
    ) : PlayerEvent()

    /** Rebuild the player configuration with the delivery rule [configId]. */
    data class Config(val context: Context, val configId: String) : PlayerEvent()

    /** The playback speed was changed. */
    data class Mute(val speed: Float) : PlayerEvent()
}
