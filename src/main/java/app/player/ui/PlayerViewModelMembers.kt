package app.player.ui

import app.analytics2.AnalyticsHub
import app.analytics2.TrackingEvent
import com.brightcove.player.event.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import playback.PlaybackStatus

/*
 * PlayerViewModel's members under the names that the player pieces written against another
 * generation of the view model call (PlayerEventHandler, AdvanceMediaStateBlock): each is the
 * built view model's own member.
 */

/** The screen state. */
fun PlayerViewModel.getState(): StateFlow<PlayerState> = state

/** The screen state, writable. */
val PlayerViewModel.mutableUiState: MutableStateFlow<PlayerState> get() = uiState

/** The load state of the video (what the screen shows: loading, loaded or the mapped error). */
val PlayerViewModel.playerStatus: MutableStateFlow<PlaybackStatus> get() = loadingState

/** Sets the load state. */
fun PlayerViewModel.updateState(status: PlaybackStatus) {
    loadingState.value = status
}

/** The device's network state. */
val PlayerViewModel.connectionState get() = connectivityState

/** The job that advances to the next media (the next-episode countdown's). */
var PlayerViewModel.pendingJob: Job?
    get() = nextEpisodeJob
    set(value) {
        nextEpisodeJob = value
    }

/** Plays the next media after [delayMillis] (AdvanceMediaStateBlock). */
suspend fun PlayerViewModel.advanceMediaState(delayMillis: Long) = AdvanceMediaStateBlock(delayMillis, this)

/** A player event's playhead goes into the analytics parameters (the view model's playhead listener). */
fun PlayerViewModel.handleEvent(event: Event) = onPlayheadUpdate(event)

/** The analytics events of playback, by the names PlayerEventHandler tracks. */
val AnalyticsHub.Companion.VIDEO_COMPLETED get() = "video_completed"
val AnalyticsHub.Companion.VIDEO_PLAYBACK get() = "video_playback"
val AnalyticsHub.Companion.VIDEO_PAUSED get() = "video_paused"
val AnalyticsHub.Companion.VIDEO_RESUMED get() = "video_resumed"
val AnalyticsHub.Companion.VIDEO_SEEKING get() = "video_seeking"
val AnalyticsHub.Companion.VIDEO_SEEKED get() = "video_seeked"
val AnalyticsHub.Companion.VIDEO_ERROR get() = "video_error"
val AnalyticsHub.Companion.VIDEO_TERMINATED get() = "video_terminated"
val AnalyticsHub.Companion.VIDEO_READY get() = "video_ready"
val AnalyticsHub.Companion.VIDEO_BUFFERED get() = "video_buffered"
val AnalyticsHub.Companion.VIDEO_FULLSCREEN_ENTERED get() = "video_fullscreen_entered"
val AnalyticsHub.Companion.VIDEO_FULLSCREEN_EXITED get() = "video_fullscreen_exited"

/** Names the tracked event. */
fun TrackingEvent.trackEvent(name: String) {
    this.name = name
}

/** A player error event: tracked as [AnalyticsHub.VIDEO_ERROR] with its error. */
fun TrackingEvent.onError(event: Event) {
    name = AnalyticsHub.VIDEO_ERROR
    error = event.properties["error"] as? Throwable
}
