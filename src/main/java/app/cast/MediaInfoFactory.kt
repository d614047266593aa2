package app.cast

import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Source
import com.brightcove.player.model.Video
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import org.json.JSONObject

/**
 * Builds the Cast media info of a catalog video from the source the cast chain picked
 * (app/bootstrap/CastMediaLoadCoroutine): the video's id, the source's URL and its stream type, the
 * video's duration, the metadata and the custom data.
 */
object MediaInfoFactory {
    @JvmStatic
    fun toMediaInfo(video: Video, source: Source, metadata: MediaMetadata?, customData: JSONObject?): MediaInfo =
        MediaInfo.Builder(video.id ?: source.url.orEmpty())
            .setContentUrl(source.url.orEmpty())
            .setContentType(if (source.deliveryType == DeliveryType.DASH) "application/dash+xml" else "application/x-mpegURL")
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setStreamDuration(video.durationLong)
            .setMetadata(metadata)
            .setCustomData(customData)
            .build()
}
