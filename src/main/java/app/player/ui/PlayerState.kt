package app.player.ui

import app.localization.PlayerLocalization
import app.player.config.PlayerConfig
import app.systemui.ColorPalette
import app1001.common.domain.model.Media
import com.google.android.exoplayer2.Format

/**
 * What the player screen shows: PlayerViewModel's state. It holds the fields of the other
 * generation's view state (PlayerViewState, out of the build) too, under their names, so the
 * event handlers written against that one (PlayerEventHandler, AdvanceMediaStateBlock,
 * PlayerEventListener) read and write this one.
 */
data class PlayerState(
    val colors: ColorPalette,
    val localization: PlayerLocalization,
    val media: Media?,
    val language: String,
    val showTitle: String = "",
    val isOnline: Boolean = true,
    val showConnectivityMessage: Boolean = false,
    val isMediaMissing: Boolean = false,
    val isTrailer: Boolean = false,
    /** Set from the asset (a live Movie) and again from the catalog's video. */
    @JvmField val isLiveContent: Boolean = false,
    /** Whether the viewer is signed in (follows the auth state). */
    @JvmField val isSignedIn: Boolean = false,
    /** The catalog's video comes from Starzplay (its custom field external_source). */
    val isStarzplayContent: Boolean = false,
    /** The DRM token and the stream's default KID for Starzplay streams (ResolveDrmCoroutine). */
    val drmToken: String = "",
    val licenseToken: String = "",
    val isReady: Boolean = false,
    val isSeeking: Boolean = false,
    val isMuted: Boolean = false,
    val isBuffering: Boolean = false,
    val isErrorVisible: Boolean = false,
    val isTrackSelectionVisible: Boolean = false,
    val themeSongStartTimeMs: Long = Int.MIN_VALUE.toLong(),
    val themeSongEndTimeMs: Long = Int.MIN_VALUE.toLong(),
    val creditStartTimeMs: Long = Int.MIN_VALUE.toLong(),
    val lastPlayerStateTransitionTimeMs: Long = 0L,
    val qualityOptions: List<Pair<String, Format>> = emptyList(),
    val selectedResolutionIndex: Int = 0,
    /** The audio tracks by display language (PlayerEventHandler's audio-tracks event). */
    val audioTrackNames: List<String> = emptyList(),
    /** The audio tracks' own keys, in the order of [audioTrackNames]. */
    val audioTracksKeys: List<String> = emptyList(),
    /** The subtitle tracks by display language (PlayerEventHandler's subtitle-tracks event). */
    val subtitleTracks: List<String> = emptyList(),
    val selectedAudioTrackIndex: Int = 0,
    /** -1 while the captions are off (as the other generation's view state starts). */
    val selectedSubtitleTrackIndex: Int = -1,
    val playerConfig: PlayerConfig? = null,
    val speed: Float = 1f,
    /** Whether the next episode follows the current one (on unless the viewer turns it off). */
    val isAutoPlayNext: Boolean = true,
    /** Inside the intro's window (PlayerEventHandler's cue-point rule): the skip-intro button shows. */
    val skipIntroButtonVisibility: Boolean = false,
    /** Inside the credits' window with a next episode: the next-episode countdown shows. */
    val nextEpisodeCounterVisibility: Boolean = false,
    /** The seconds left until the next episode starts. */
    val countdownSeconds: Int = 0,
    /** Whether the player's controls show (the media controller's show and hide events). */
    val areControlsVisible: Boolean = true,
    /** An ad break is on; [isAdPlaying] while its ad plays (not paused). */
    val isAdBreak: Boolean = false,
    val isAdPlaying: Boolean = false,
    /** The playing ad's duration (seconds), its position in the pod, the pod's size and the ad's playhead. */
    val adDuration: Double = 0.0,
    val currentAdPosition: Int = 0,
    val totalAds: Int = 0,
    val adProgress: Int = 0,
    /** The ad tag the ads request names (PlayerEventListener). */
    @JvmField val adTagUrl: String = "",
) {
    /** The palette, under the name PlayerController reads (the other generation's view state's `theme`). */
    @JvmField val theme: ColorPalette = colors

    /** The player state under the names of the other generation's view state (PlayerViewState). */
    val introStartTimeMs: Long get() = themeSongStartTimeMs
    val introEndTimeMs: Long get() = themeSongEndTimeMs
    val isError: Boolean get() = isErrorVisible
    val autoPlayNext: Boolean get() = isAutoPlayNext
    val audioTracks: List<String> get() = audioTrackNames
    val timeRemainingForNextEpisodeSec: Int get() = countdownSeconds

    /** The flags read from the catalog's video, the rest kept (for the Java catalog listener). */
    fun withVideoFlags(isLiveContent: Boolean, isStarzplayContent: Boolean): PlayerState =
        copy(isLiveContent = isLiveContent, isStarzplayContent = isStarzplayContent)
}
