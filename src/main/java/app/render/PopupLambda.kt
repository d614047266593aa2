/*
 * Callbacks for a PopupLayout. Kind 0 forwards the parent coordinates, and kind 1 stores the
 * content size and then repositions the popup. Other kinds run an action on the thread of the
 * view's handler. Every kind returns Unit.
 */
package app.render

import android.os.Looper

import host.RunnableAction

import layout.Coordinates

import androidx.compose.ui.unit.IntSize

class PopupLambda(
    val owner: PopupLayout,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Throws if the coordinates have no parent.
                val coordinates = (p1 as Coordinates).parentCoordinates!!
                owner.updateParentLayoutCoordinates(coordinates)
            }

            1 -> {
                owner.setPopupContentSize_fhxjrPA(IntSize((p1 as IntSize).value))
                owner.updatePosition()
            }

            else -> {
                val action = p1 as Function0<*>
                val handler = owner.handler
                // Run right away when already on the view's thread, otherwise post to it
                if (handler?.looper == Looper.myLooper()) {
                    action.invoke()
                } else {
                    // With no handler, the action is dropped. The exception is a thread without a
                    // looper, where null equals null and the action runs at once.
                    owner.handler?.post(RunnableAction(action, 3))
                }
            }
        }

        return Unit
    }
}
