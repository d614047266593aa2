/*
 * Singleton callback; calling it does nothing and returns immediately.
 */
package app.detail.ui

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
