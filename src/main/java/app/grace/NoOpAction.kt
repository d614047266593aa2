/*
 * A shared callback that does nothing, for places that require a () -> Unit.
 */
package app.grace

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
