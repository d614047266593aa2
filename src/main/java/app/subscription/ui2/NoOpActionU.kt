/*
 * A do-nothing () -> Unit object, passed where a callback is required.
 */
package app.subscription.ui2

object NoOpActionU : () -> Unit {
    override fun invoke() {}
}
