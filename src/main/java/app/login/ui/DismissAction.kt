/*
 * A stateless object usable as any `() -> Unit` callback; calling it has no effect.
 */
package app.login.ui

object DismissAction : () -> Unit {
    override operator fun invoke() = Unit
}
