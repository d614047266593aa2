/*
 * Singleton no-argument action that does nothing when invoked, usable as a placeholder.
 */
package app.login

object NoOpActionTwo : () -> Unit {
    override fun invoke() {
    }
}
