package app.cast.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import app.bridge.ValueCollector
import app.compose2.i1_2

/** Collects [flow] into [state]. */
class CollectFlowSuspend(
    val flow: Flow<*>,
    val state: i1_2,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs until the flow completes or the calling coroutine is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(ValueCollector(state, 11))
    }
}
