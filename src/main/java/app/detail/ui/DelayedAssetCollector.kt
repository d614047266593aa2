package app.detail.ui

import androidx.compose.runtime.MutableState
import app.flow.StateFlowHolder
import app.flow.delay
import app.transition.Transition
import app1001.common.domain.model.MediaAsset
import kotlinx.coroutines.CoroutineScope

// Collects the repository flow, delayed by 1000 ms, into a transition for the asset and its two states.
class DelayedAssetCollector(
    val repository: StateFlowHolder,
    val asset: MediaAsset,
    val playerState: MutableState<Any?>,
    val sessionState: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val delayed = repository.flow.delay(1000L)
        // One Transition instance is the collector for every emitted value.
        val transition = Transition(asset, 4, playerState, sessionState)
        // collect suspends this block for as long as the flow keeps emitting; cancelling the
        // calling coroutine stops it.
        delayed.collect(transition)
    }
}
