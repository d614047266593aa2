/*
 * A zero-argument function object whose actionKind picks one of several state actions over its two
 * captured values, which are cast to the types each kind expects. Kinds 0 and 3 run invoke2 and
 * return Unit, kind 1 asks to close a drawer, kind 2 builds a DrawerState and any other kind
 * builds a SheetState.
 */
package app.ui.screens

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActionLambda(val actionKind: Int, val captured0: Any, val captured1: Any) :
    Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        val capturedRef1 = captured1
        val capturedRef0 = captured0

        return when (actionKind) {
            0 -> {
                invoke2()
                Unit
            }
            1 -> {
                val drawerState = capturedRef0 as DrawerState
                // The close is launched only if the confirm callback accepts Closed, and it runs
                // later in the coroutine; the lambda returns true either way.
                if (drawerState.swipeState.confirmValueChange.invoke(DrawerValue.Closed)) {
                    (capturedRef1 as CoroutineScope).launch {
                        drawerState.close()
                    }
                }
                true
            }
            2 -> { DrawerState(capturedRef0 as DrawerValue, capturedRef1 as (Any?) -> Boolean) }
            3 -> {
                invoke2()
                Unit
            }
            else -> { SheetState(capturedRef0 as SheetValue, capturedRef1 as (Any?) -> Boolean) }
        }
    }

    fun invoke2() {
        val capturedRef1 = captured1
        val capturedRef0 = captured0

        when (actionKind) {
            0 -> {
                val swipeState = capturedRef0 as SwipeState
                val dragScope = swipeState.dragScope
                val position = swipeState.anchors().positionOf(capturedRef1)
                // Snap the offset to the anchor of the new value, if it has one.
                if (!position.isNaN()) {
                    val target = dragScope.state
                    target.offset.floatValue = position
                    target.lastVelocity.floatValue = 0.0f
                    swipeState.setDragTarget(null)
                }
                // The current value is set even when the value has no anchor (a NaN position), and
                // in that case the offset stays where it was.
                swipeState.setCurrentValue(capturedRef1)
            }
            else -> {
                val snackbarData = capturedRef0 as SnackbarData
                val fadeState = capturedRef1 as FadeInFadeOutState
                // Kind 3 ends up here: the snackbar's items are removed and the scope invalidated
                // only when that snackbar is not the current one.
                if (snackbarData != fadeState.current) {
                    fadeState.items.removeAll { it.key == snackbarData }
                    fadeState.scope?.invalidate()
                }
            }
        }
    }
}
