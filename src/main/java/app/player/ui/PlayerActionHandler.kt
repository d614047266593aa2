package app.player.ui

import kotlin.reflect.KFunction1
import mobile.feature.player.brightcove.PlayerActivity
import playerevent.ClosePlayer
import playerevent.ShowSettings
import playerevent.VideoPlayerEvent

/**
 * Hides the player settings and resumes playback.
 */
fun PlayerActionHandler(onEvent: KFunction1<VideoPlayerEvent, Unit>, activity: PlayerActivity): () -> Unit {
    return {
        // Settings are hidden before playback resumes, so both happen in one tap.
        onEvent(ShowSettings(false))
        PlayerActivity.videoView(activity).start()
    }
}

/**
 * Reports that the player is closed and finishes the activity.
 */
fun StopActionHandler(onEvent: KFunction1<VideoPlayerEvent, Unit>, activity: PlayerActivity): () -> Unit {
    return {
        // The close event is sent before finish() is called.
        onEvent(ClosePlayer())
        activity.finish()
    }
}
