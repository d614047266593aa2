/*
 * Wraps an optional callback; invoking it runs the callback when one is set and otherwise does
 * nothing.
 */
package app.subscription.ui

class ActionRunner(
    val action: (() -> Unit)? = null,
) : (() -> Unit) {

    override fun invoke() {
        if (action != null) {
            action()
        }
    }
}
