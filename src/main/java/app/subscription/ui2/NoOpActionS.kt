/*
 * An empty callback object for places that require a () -> Unit action.
 */
package app.subscription.ui2

object NoOpActionS : () -> Unit {
    override fun invoke() {}
}
