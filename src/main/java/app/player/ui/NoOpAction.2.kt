/*
 * A parameterless () -> Unit action whose invocation does nothing at all.
 */
package app.player.ui

object NoOpAction: () -> Unit {

    override fun invoke() {

    }

}
