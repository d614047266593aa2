/*
 * A (Boolean) -> Unit callback that ignores its argument entirely.
 */
package app.player.ui

object IgnoreBooleanLambda: (Boolean) -> Unit {
    
    override fun invoke(value: Boolean) {

    }

}
