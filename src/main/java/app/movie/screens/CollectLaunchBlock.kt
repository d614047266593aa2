/*
 * Suspending pointer-input block that enters one awaitPointerEventScope and runs
 * FlowCollectorBlock's endless loop, which calls collector once per event.
 */
package app.movie.screens

import androidx.compose.ui.input.pointer.PointerInputScope

class CollectLaunchBlock(
    val collector: (Boolean) -> Unit,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.awaitPointerEventScope {
            with(FlowCollectorBlock(collector)) { collectEvents() }
        }
    }
}
