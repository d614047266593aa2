package app.movie.screens

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

class FlowCollectorBlock(
    val collector: (Boolean) -> Unit,
) {
    // Reports every pointer event seen in the initial pass, without consuming it.
    suspend fun AwaitPointerEventScope.collectEvents() {
        // There is no exit condition, so the loop ends only when the pointer-input coroutine is
        // cancelled.
        while (true) {
            // The Initial pass reaches this handler before child handlers, so the collector hears
            // about each event before any child can consume it.
            val event = awaitPointerEvent(PointerEventPass.Initial)
            collector(!sb.a.m1(event))
        }
    }
}
