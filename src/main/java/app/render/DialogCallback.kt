/*
 * A callback for a FloatingDialog. Kind 0 shows the dialog and returns a DisposeAction for it. Any
 * other kind calls onDismiss, but only when back-press dismissal is enabled.
 */
package app.render

import effects.DisposeAction

class DialogCallback(
    val dialog: FloatingDialog,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            dialog.show()
            DisposeAction(dialog, 9)
        }

        else -> {
            if (dialog.properties.dismissOnBackPress) {
                dialog.onDismiss()
            }
            Unit
        }
    }
}
