package app.player.status

/*
 * The playback statuses under the names PlayerEventHandler (written against another generation of
 * the player view model) gives them: the built PlayerViewModel's load state (playback.PlaybackStatus).
 */

/** The video ended with nothing to play next. */
typealias PlaybackFinished = playback.PlaybackFinished

/** Playback failed: the screen shows the error and offers a retry. */
typealias GenericPlaybackError = playback.PlaybackError

/** A live stream failed while offline. */
typealias LiveStreamError = playback.LivePlaybackFailed

/** Playback failed while offline. */
typealias NoConnectionError = playback.NoConnection

/** A live stream fell behind its live window. */
typealias BehindLiveWindowError = playback.BehindLiveWindow
