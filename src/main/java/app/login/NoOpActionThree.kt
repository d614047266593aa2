/*
 * Singleton no-argument action that does nothing when invoked, usable as a placeholder.
 */
package app.login

object NoOpActionThree : () -> Unit {
    override fun invoke() {
    }
}
