/*
 * An (Int) -> Unit callback that discards its argument and does nothing.
 */
package app.player.ui

object IgnoreNumberLambda: (Int) -> Unit {
    
    override fun invoke(value: Int) {

    }

}
