package app.mapper

import com.brightcove.player.model.Video
import org.json.JSONObject

/** The custom data sent with a cast load (app/bootstrap/CastMediaLoadCoroutine) for a catalog video. */
interface CastInfoProvider {
    fun customData(video: Video): JSONObject?
}
