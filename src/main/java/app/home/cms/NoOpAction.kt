/*
 * Shared callback singleton whose invocation does nothing.
 */
package app.home.cms

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
