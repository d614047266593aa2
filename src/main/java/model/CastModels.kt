package model

import com.google.android.gms.cast.framework.CastSession
import content.ContentType

// The Cast state that app.cast.CastDelegate holds and its session listener updates. The fields
// the Java effects read (app/navigation) are @JvmField.

/** The connection to a Cast device, the media playing there and the current session. */
data class CastState(
    @JvmField val connectionState: ConnectionState = ConnectionState.UNKNOWN,
    @JvmField val playbackInfo: PlaybackInfo = PlaybackInfo(),
    @JvmField val session: CastSession? = null,
) {
    companion object {
        val INITIAL = CastState()
    }
}

enum class ConnectionState { CONNECTING, CONNECTED, NOT_CONNECTED, NO_DEVICE_AVAILABLE, UNKNOWN }

enum class PlaybackState { PLAYING, PAUSED, IDLE, BUFFERING, LOADING, UNKNOWN }

/** What the receiver plays; position and duration in milliseconds. */
data class PlaybackInfo(
    val playbackState: PlaybackState = PlaybackState.UNKNOWN,
    val mediaItem: MediaItem = MediaItem.EMPTY,
    val isPlayingAd: Boolean = false,
    val isLiveStream: Boolean = false,
    @JvmField val position: Long = 0,
    @JvmField val duration: Long = 0,
)

data class MediaItem(
    val contentId: String,
    val contentType: ContentType,
    val title: String,
    val subtitle: String,
    val imageUrl: String,
) {
    companion object {
        val EMPTY = MediaItem("", ContentType.GENERIC, "", "", "")
    }
}

/** Whether a load request reached a connected receiver without a media error. */
enum class LoadResult { LOADED, NOT_LOADED }
