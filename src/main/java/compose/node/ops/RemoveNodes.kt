/*
 * Reads one object argument, an array of nodes, and calls the applier's down with each element in
 * order, nulls included. An empty array does nothing. nodeCount 1 matches that single object
 * argument.
 */
package compose.node.ops

import androidx.compose.runtime.Applier
import app.compose2.o2_2
import app.compose2.t_2

object RemoveNodes : Operation(nodeIndex = 0, nodeCount = 1) {
    override fun objectParameterName(offset: Int) =
        when (offset) {
            0 -> "nodes"
            else -> super.objectParameterName(offset)
        }

    override fun execute(
        arguments: OperationArguments,
        applier: Applier<*>,
        slots: o2_2,
        rememberManager: t_2
    ) {
        val nodeApplier = applier as Applier<Any?>
        val nodes = arguments.getObject(0) as Array<Any?>
        nodes.forEach {
            nodeApplier.down(it)
        }
    }
}
