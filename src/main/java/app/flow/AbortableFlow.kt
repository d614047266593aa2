@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * Flow wrapper that feeds the upstream into a counting collector; outside pass-through mode,
 * an abort raised for the downstream collector ends collection quietly.
 */
class AbortableFlow<T : Any>(
    val upstream: Flow<T>,
    val mode: Int
) : Flow<T> {

    /**
     * Always 1, and passed unchanged to every LimitCollector this flow creates.
     */
    val throttleCount: Int = 1

    override suspend fun collect(collector: FlowCollector<T>) {
        when (mode) {
            MODE_PASS_THROUGH -> {
                val ref = Ref.ObjectRef<Any?>()
                // Pass-through mode uses 0 as the last argument and has no catch, so any
                // AbortFlowException reaches the caller.
                upstream.collect(LimitCollector(ref, throttleCount, collector, 0))
            }
            else -> {
                val ref = Ref.ObjectRef<Any?>()
                try {
                    // Every mode other than MODE_PASS_THROUGH takes this branch, including values
                    // beyond MODE_THROTTLE.
                    upstream.collect(LimitCollector(ref, throttleCount, collector, 1))
                } catch (e: AbortFlowException) {
                    // Only an abort raised for this collector is swallowed.
                    if (e.owner !== collector) {
                        throw e
                    }
                }
            }
        }
    }

    companion object {
        const val MODE_PASS_THROUGH = 0
        const val MODE_THROTTLE = 1
    }
}
