/*
 * Reads a d_2 whose a_2 field is the base index, plus a list of nodes. For node i, the applier's f
 * and then c are called at a_2 + i. So with a_2 = 3 and three nodes, the positions are 3, 4 and 5.
 * An empty list does nothing.
 */
package compose.node.ops

import androidx.compose.runtime.Applier
import d1.d_2
import app.compose2.o2_2
import app.compose2.t_2

object InsertNodes : Operation(nodeIndex = 0, nodeCount = 2) {
    override fun objectParameterName(offset: Int) =
        when (offset) {
            0 -> "effectiveNodeIndex"
            1 -> "nodes"
            else -> super.objectParameterName(offset)
        }

    override fun execute(
        arguments: OperationArguments,
        applier: Applier<*>,
        slots: o2_2,
        rememberManager: t_2
    ) {
        val nodeIndex = arguments.getObject(0) as d_2
        val nodes = arguments.getObject(1) as List<Any>
        val nodeCount = nodes.size
        repeat(nodeCount) { i ->
            val node = nodes[i]
            val nodeApplier = applier as Applier<Any?>
            val at = nodeIndex.a_2 + i
            nodeApplier.f(at, node)
            nodeApplier.c(at, node)
        }
    }
}
