/*
 * Runs as a coroutine body that watches the channel list state through a snapshot flow and feeds
 * the results, after two FlowStep stages, to a collector bound to the IspDialogStateKt scope.
 */
package app.channel.pager

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import channellist.ChannelListState
import collectors.StateCollector
import dialogs.IspDialogStateKt
import dialogs.StateProducer
import flows.FlowStep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

class FlowCollectCoroutine(
    private val state: State<ChannelListState>,
    private val scope: IspDialogStateKt
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // distinctUntilChanged drops repeated values, so the later steps run only when the
        // produced value actually changes.
        val distinct = snapshotFlow(StateProducer(state, 10)).distinctUntilChanged()
        val step = FlowStep(distinct, 11)
        val nextStep = FlowStep(step, 18)
        // Collection runs in the coroutine that invokes this object, so cancelling that coroutine
        // stops it.
        nextStep.collect(StateCollector(scope, 9))
    }
}
