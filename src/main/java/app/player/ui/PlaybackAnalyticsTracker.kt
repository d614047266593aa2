package app.player.ui

import app.analytics2.TrackingEvent
import playerui.contentType

/**
 * Analytics tracker for playback events.
 * Names the event after [variant] and adds the view model's tracking parameters;
 * the start and play/pause events also carry details of the current media.
 */
fun VideoPlayerViewModel.PlaybackAnalyticsTracker(variant: Int): (TrackingEvent) -> Unit {
    return { event ->
        event.eventType = when (variant) {
            // Variants 0 and 10 both give playback.complete, and 6 and 9 both give play_pause; any
            // other value falls back to playback.play.
            0 -> "playback.complete"
            1 -> "playback.bufferComplete"
            2 -> "playback.play"
            3 -> "playback_started"
            4 -> "playback.resume"
            5 -> "playback.pause"
            6 -> "play_pause"
            7 -> "playback.seekStart"
            8 -> "playback.seekComplete"
            9 -> "play_pause"
            10 -> "playback.complete"
            else -> "playback.play"
        }
        // When attributes is null, the tracking parameters are silently dropped.
        event.attributes?.putAll(trackingParams)

        // Only the start and play/pause variants carry media details; missing media gives empty
        // strings.
        if (variant == 3 || variant == 6 || variant == 9) {
            event.putAttribute("content_title", state.value.title)
            event.putAttribute("content_type", state.value.media?.asset?.let { it.contentType().name } ?: "")
            event.putAttribute("content_type", state.value.media?.asset?.genres?.joinToString { genreName(it) } ?: "")
            event.putAttribute("content_type", state.value.media?.asset?.provider ?: "")
        }
    }
}
