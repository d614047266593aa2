package app.player.ui

import app.localization.PlayerLocalization
import app.player.config.PlayerConfig
import app.systemui.ColorPalette
import app1001.common.domain.model.Media
import com.google.android.exoplayer2.Format

/**
 * What the player screen shows: PlayerViewModel's state.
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
    val audioTracks: List<String> = emptyList(),
    val selectedAudioTrackIndex: Int = 0,
    val selectedSubtitleTrackIndex: Int = 0,
    val playerConfig: PlayerConfig? = null,
    val speed: Float = 1f,
) {
    /** The flags read from the catalog's video, the rest kept (for the Java catalog listener). */
    fun withVideoFlags(isLiveContent: Boolean, isStarzplayContent: Boolean): PlayerState =
        copy(isLiveContent = isLiveContent, isStarzplayContent = isStarzplayContent)
}
