/*
 * A singleton action with an empty body; invoking it has no effect.
 */
package app.subscription.ui2

object NoOpActionV : () -> Unit {
    override fun invoke() {}
}
