/*
 * Single-argument callback bound to a PlayerActivity: variant 0 sends a ToggleEvent carrying the
 * Boolean argument to the view model, and any other variant seeks the video.
 */
package app.player.ui

import events.ToggleEvent
import kotlin.jvm.internal.Lambda
import mobile.feature.player.brightcove.PlayerActivity

class PlayerCallback(
    val activity: PlayerActivity,
    val variant: Int
) : Lambda<Unit>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Unit {
        when (variant) {
            0 -> {
                val enabled = p1 as Boolean
                PlayerActivity.initialValue
                activity.getViewModel().handleEvent(ToggleEvent(enabled))
            }

            else -> {
                // The position is converted to Long, so 1500.7 seeks to 1500.
                val progress = (p1 as Number).toLong()
                PlayerActivity.getBaseVideoView(activity).seekTo(progress)
            }
        }
        return Unit
    }
}
