package app.player.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Hides the media controls after three seconds
class HideControlsTask(val owner: PlayerController) : suspend (CoroutineScope) -> Unit {

    /** As PlayerController builds it (a suspend lambda's completion, unused). */
    constructor(owner: PlayerController, completion: kotlin.coroutines.Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) {
        // The delay is in milliseconds. Cancelling the scope before it ends means no hide is
        // emitted.
        delay(3000)
        PlayerController.eventEmitterOf(owner).emit("hideMediaControls")
    }
}
