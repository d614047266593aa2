/*
 * Loads the video now in the player onto the cast session. It picks a source, builds media info
 * from metadata, custom data and the current playback position, then finishes the activity unless
 * the load connects.
 */
package app.player.ui

import cast.MediaInfoFactory
import castsession.CastResult
import com.brightcove.player.model.DeliveryType
import mobile.feature.player.brightcove.PlayerActivity
import timber.log.Timber

class CastVideoCoroutine(private val activity: PlayerActivity) {

    /**
     * Returns without casting when there is no current video or when neither the DASH nor the HLS
     * collection has a source.
     */
    suspend fun run() {
        // Prefer a DASH source and fall back to HLS
        val source = PlayerActivity
            .getBaseVideoView(activity)
            .currentVideo
            ?.sourceCollections
            ?.let { it[DeliveryType.DASH]?.sources?.firstOrNull() ?: it[DeliveryType.HLS]?.sources?.firstOrNull() }
            ?: return
        val customData = activity
            .viewModel
            .state
            .value
            .castCustomData
        val media = activity.castDelegate
        val position = PlayerActivity.getBaseVideoView(activity).currentPositionLong
        val video = PlayerActivity.getBaseVideoView(activity).currentVideo
        // Metadata stays null when the view model holds no media.
        val metadata = activity.viewModel.state.value.media?.let {
            CastMetadataMapper.toMediaMetadata(it, activity.stringResourceProvider)
        }
        val json = customData?.toJson(PlayerActivity.getBaseVideoView(activity).currentVideo)
        val info = MediaInfoFactory.create(video, source, metadata, json)!!
        val result = media.loadMedia(info, position, true)
        Timber.d("VDKCastSession cast result $result")
        // Any result other than Connected finishes the activity, so a failed cast load closes the
        // player screen.
        if (result != CastResult.Connected) activity.finish()
    }

}
