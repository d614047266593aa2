package playback

import com.brightcove.player.model.Video

/**
 * Load state of the player screen's Brightcove video (PlayerViewModel.loadingState): written by
 * the view model, the catalog listener (VideoCatalogListener) and the DRM step (ResolveDrmCoroutine).
 */
sealed class PlaybackStatus

/** The video is being fetched from the catalog. */
data object Loading : PlaybackStatus()

/** The video to play, with its cue points prepared. */
data class Loaded(val video: Video) : PlaybackStatus()

/** The catalog refused the video in the viewer's country (error subcode CLIENT_GEO). */
data object GeoBlocked : PlaybackStatus()

/** The video needs a signed-in viewer: the screen asks the guest to sign in. */
data object AccessRequired : PlaybackStatus()

/** A live stream could not be loaded. */
data object LivePlaybackFailed : PlaybackStatus()

/** The video could not be loaded for a signed-in viewer. */
data object PlaybackFailed : PlaybackStatus()

/** The DRM token came back but the stream has no default KID to license. */
data object LicenseMissing : PlaybackStatus()

/** Loading failed after the player was ready once: the screen shows an error dialog. */
data object PlaybackError : PlaybackStatus()

/** Loading failed before the player was ready: the screen offers a retry. */
data object PlaybackUndefined : PlaybackStatus()

/** The video played to its end with no next media to go on with (PlayerEventHandler). */
data object PlaybackFinished : PlaybackStatus()

/** Playback failed while the device has no network (PlayerEventHandler's error mapping). */
data object NoConnection : PlaybackStatus()

/** A live stream fell behind its live window (PlayerEventHandler's error mapping). */
data object BehindLiveWindow : PlaybackStatus()
