/*
 * A singleton no-op callback; invoking it does nothing and returns Unit.
 */
package app.login.ui

object CancelAction : () -> Unit {
    override operator fun invoke() = Unit
}
