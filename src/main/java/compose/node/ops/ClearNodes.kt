/*
 * This operation takes no arguments. It passes the slots, the applier cast to Applier<Any?>, and
 * index 0 to sb.a.E1, then calls g on the slots.
 */
package compose.node.ops

import androidx.compose.runtime.Applier
import app.compose2.o2_2
import app.compose2.t_2

object ClearNodes : Operation(nodeIndex = 0, nodeCount = 0) {
    override fun execute(
        arguments: OperationArguments,
        applier: Applier<*>,
        slots: o2_2,
        rememberManager: t_2
    ) {
        val nodeApplier = applier as Applier<Any?>
        sb.a.E1(slots, nodeApplier, 0)
        slots.g()
    }
}
