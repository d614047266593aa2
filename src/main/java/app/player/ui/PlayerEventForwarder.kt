/*
 * Adapts PlayerViewModel.processEvent into a (PlayerEvent) -> Unit value: invoke hands each event
 * to forwardEvent, which casts the bound receiver back to PlayerViewModel and calls it.
 */
package app.player.ui

import app1001.common.player.PlayerEvent
import kotlin.jvm.internal.FunctionReferenceImpl

class PlayerEventForwarder(viewModel: PlayerViewModel, val variant: Int) : FunctionReferenceImpl(1, viewModel, PlayerViewModel::class.java, "processEvent", "processEvent(Lapp1001/common/player/PlayerEvent;)V", 0), (PlayerEvent) -> Unit {

    fun forwardEvent(event: PlayerEvent) {
        (receiver as PlayerViewModel).processEvent(event)
    }

    override fun invoke(event: PlayerEvent) {
        forwardEvent(event)
    }
}
