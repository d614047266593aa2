/*
 * Builds a pointer input handler that, for every gesture, calls open on the popup menu state with
 * the press position and consumes both the press and its release.
 */
package popup

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope

/** Pointer input block that reports the position of each press to [state]. */
internal fun pressGestures(state: PopupMenuState): suspend PointerInputScope.() -> Unit = {
    val onPress: (Offset) -> Unit = { position -> state.open(position) }
    awaitEachGesture {
        val press = awaitPress()
        press.consume()
        onPress(press.position)
        // On cancellation waitForUpOrCancellation returns null, so nothing is consumed.
        waitForUpOrCancellation(PointerEventPass.Main)?.consume()
    }
}
