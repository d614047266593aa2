/*
 * Runs a suspend block as a scope-only coroutine body by supplying the stored flow collector and
 * discarding the block's result.
 */
package app.collect

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope

class CollectLambda(
    private val block: suspend (CoroutineScope, FlowCollector<*>) -> Any,
    private val flow: FlowCollector<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        block(scope, flow)
    }
}
