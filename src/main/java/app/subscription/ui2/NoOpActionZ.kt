/*
 * A no-op callback object; calling invoke changes no state at all.
 */
package app.subscription.ui2

object NoOpActionZ : () -> Unit {
    override fun invoke() {}
}
