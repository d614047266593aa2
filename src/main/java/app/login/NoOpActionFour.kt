/*
 * Singleton no-argument action that does nothing when invoked, usable as a placeholder.
 */
package app.login

object NoOpActionFour : () -> Unit {
    override fun invoke() {
    }
}
