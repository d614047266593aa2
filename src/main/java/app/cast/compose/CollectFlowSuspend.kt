/*
 * Suspend block whose invoke stays suspended while the flow is collected. It returns only when
 * collection completes, throws, or is cancelled. The scope argument is unused.
 */
package app.cast.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import app.bridge.ValueCollector
import androidx.compose.runtime.MutableState

/** Collects [flow] into [state]. */
class CollectFlowSuspend(
    val flow: Flow<*>,
    val state: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(ValueCollector(state, 11))
    }
}
