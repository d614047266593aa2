/*
 * An empty () -> Unit singleton, used where some callback must be supplied.
 */
package app.subscription.ui2

object NoOpActionX: () -> Unit {
    override fun invoke() { }
}
