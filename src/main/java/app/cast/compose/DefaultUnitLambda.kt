/*
 * Shared stateless no-op callback; invoking it does nothing and returns Unit.
 */
package app.cast.compose

object DefaultUnitLambda : () -> Unit {
    override fun invoke() = Unit
}
