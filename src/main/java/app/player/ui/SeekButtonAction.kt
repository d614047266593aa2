/*
 * Handles the rewind button for action 0 and fast-forward for any other action: it restarts the
 * host's update job, emits the matching event on the video view's event emitter, then records the
 * matching analytics event.
 */
package app.player.ui

import app.di.AppContainer
import app.navigation.actions.RouteActionLambda
import com.brightcove.player.view.BaseVideoView

class SeekButtonAction(
    val action: Int,
    val view: BaseVideoView,
    val host: PlayerController) : () -> Unit {

    override operator fun invoke() {
        host.relaunchUpdateJob()
        if (action == 0) {
            view.eventEmitter.emit("rewind")
            val event = RouteActionLambda.REWIND
            AppContainer.analytics().track(event)
        } else {
            view.eventEmitter.emit("fastForward")
            val event = RouteActionLambda.FAST_FORWARD
            AppContainer.analytics().track(event)
        }
    }
}
