/*
 * Runs the host's onPlay for action 0, onSeek for 1, else onPause; a null callback is skipped.
 */
package app.player.ui

class CallbackInvoker(
    val host: PlayerController,
    val action: Int) : () -> Unit {

    override operator fun invoke() {
        when (action) {
            0 -> host.onPlay?.invoke()
            1 -> host.onSeek?.invoke()
            else -> host.onPause?.invoke()
        }
    }
}
