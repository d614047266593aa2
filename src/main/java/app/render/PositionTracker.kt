/*
 * Keeps a popup aligned with its host by polling the host's screen position once per frame until
 * the scope is cancelled.
 */
package app.render

import animation.FrameCallbacks

import frames.AnimationPolicy

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

import runtime.RuntimeChecks

import support.Extensions

class PositionTracker(
    val popup: PopupLayout,
) : suspend (CoroutineScope) -> Unit {
    // Waits a frame at a time and updates the parent bounds when the host moved on screen
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            RuntimeChecks.checkContextElement(coroutineContext[AnimationPolicy.Key])
            Extensions.withFrame(FrameCallbacks.noOp)
            // The shared array keeps the last position. The old values are read before
            // getLocationOnScreen overwrites the array in place.
            val location = popup.screenLocation
            val oldX = location[0]
            val oldY = location[1]
            popup.composeView.getLocationOnScreen(location)
            if (oldX != location[0] || oldY != location[1]) {
                popup.updateParentBounds()
            }
        }
    }
}
