package app.player.ui

import kotlin.reflect.KFunction1
import mobile.feature.player.brightcove.PlayerActivity
import playerevent.SettingsSelection
import playerevent.VideoPlayerEvent

/**
 * Applies the selected caption track and resumes playback.
 * An index of -1 turns the captions off.
 */
class CaptionSelectionHandler(
    private val activity: PlayerActivity,
    private val callback: KFunction1<VideoPlayerEvent, Unit>
) : (Int) -> Unit {
    override fun invoke(captionIndex: Int) {
        val baseVideoView = PlayerActivity.videoView(activity)
        // Shifting by one maps -1 to 0, so any index of 0 or more enables captions; Int.MAX_VALUE
        // wraps negative and also disables them.
        val isCaptionEnabled = captionIndex + 1 > 0

        // Enable/disable captions
        baseVideoView.setClosedCaptioningEnabled(isCaptionEnabled)
        // The controller gets the shifted index: settings index 0 becomes 1, and -1 becomes 0.
        baseVideoView.closedCaptioningController.selectCaptions(captionIndex + 1)

        // Notify callback
        callback(SettingsSelection(captionIndex = captionIndex))

        // Resume playback
        PlayerActivity.videoView(activity).start()
    }
}

/**
 * Reports the selected settings option and resumes playback.
 */
class OptionSelectionHandler(
    private val callback: KFunction1<VideoPlayerEvent, Unit>,
    private val activity: PlayerActivity
) : (Int) -> Unit {
    /**
     * The selection is reported before playback resumes.
     */
    override fun invoke(optionIndex: Int) {
        // Notify callback
        callback(SettingsSelection(optionIndex = optionIndex))

        // Resume playback
        PlayerActivity.videoView(activity).start()
    }
}
