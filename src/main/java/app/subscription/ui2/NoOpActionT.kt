/*
 * A stateless singleton callback whose invoke does nothing when called.
 */
package app.subscription.ui2

object NoOpActionT : () -> Unit {
    override fun invoke() {}
}
