package reporting

import app.mapper.CastInfoProvider
import com.brightcove.player.model.Video
import org.json.JSONObject

/**
 * What app/bootstrap/BrightcoveVideoListener hands to the cast load (VideoSourcePlayback) with a catalog
 * video: the load's custom data (CastInfoProvider).
 */
interface PlaybackReporter : CastInfoProvider

/** No caller tells what custom data the receiver takes: the Default Media Receiver takes none. */
class PlaybackReporterImpl : PlaybackReporter {
    override fun customData(video: Video): JSONObject? = null
}
