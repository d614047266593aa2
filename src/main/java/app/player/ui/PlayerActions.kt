/*
 * Zero-argument actions bound to a PlayerActivity, with the variant choosing what a call does.
 * Variant 0 passes an ActivityEvent to the view model, variant 1 tracks the back button and
 * finishes, variant 2 pauses playback and opens subtitles, and variant 3 toggles an IMA ad between
 * paused and playing. Any other variant just finishes the activity.
 */
package app.player.ui

import analytics.AnalyticsTracker
import di.AppContainer
import events.ActivityEvent
import events.SubtitlesVisibility
import kotlin.jvm.internal.Lambda
import mobile.feature.player.brightcove.PlayerActivity

class PlayerActions(
    val activity: PlayerActivity,
    val variant: Int
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        when (variant) {
            0 -> {
                val tag = PlayerActivity.initialValue
                activity.getViewModel().handleEvent(ActivityEvent(activity))
            }

            // Tracking runs before finish so the back-button action is recorded while the activity
            // is still alive.
            1 -> {
                (AppContainer.tracker() as AnalyticsTracker).trackAction("player_back_button")
                activity.finish()
            }

            // Pauses the video and hides its controller before tracking through
            // ContentLambdas.subtitlesTrack, which names the event "subtitles.click", and then
            // asks the view model to show subtitles.
            2 -> {
                PlayerActivity.getBaseVideoView(activity).pause()
                PlayerActivity.getBaseVideoView(activity).onControllerHide()
                (AppContainer.tracker() as AnalyticsTracker).track(ContentLambdas.subtitlesTrack)
                activity.getViewModel().handleEvent(SubtitlesVisibility(true))
            }

            // Pauses the ad while one is playing and otherwise resumes it; with no IMA component,
            // or no ad player, nothing happens.
            3 -> {
                val imaComponent = activity.googleImaComponent
                val playingAd = imaComponent != null && imaComponent.isPlayingAd()
                if (playingAd) {
                    val imaComponent = activity.googleImaComponent
                    if (imaComponent != null) {
                        imaComponent.getVideoAdPlayer()?.pauseAd()
                    }
                } else {
                    val imaComponent = activity.googleImaComponent
                    if (imaComponent != null) {
                        imaComponent.getVideoAdPlayer()?.resumeAd()
                    }
                }
            }

            else -> {
                // Unlike variant 1, this path finishes without tracking anything.
                activity.finish()
            }
        }
    }
}
