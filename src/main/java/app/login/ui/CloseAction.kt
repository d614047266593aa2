/*
 * A singleton callback that ignores its invocation and simply returns Unit.
 */
package app.login.ui

object CloseAction : () -> Unit {
    override operator fun invoke() = Unit
}
