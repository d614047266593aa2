/*
 * Creates a node from the factory argument and stores it in the slots with P at the group anchor's
 * resolved index. It then passes the node with insertIndex to the applier's c and calls down with
 * it.
 */
package compose.node.ops

import androidx.compose.runtime.Applier
import app.compose2.c_2
import app.compose2.o2_2
import app.compose2.t_2

/**
 * nodeIndex 1 and nodeCount 2 match the one int argument and the two object arguments read in
 * execute.
 */
object CreateNode : Operation(nodeIndex = 1, nodeCount = 2) {
    override fun intParameterName(offset: Int) =
        when (offset) {
            0 -> "insertIndex"
            else -> super.intParameterName(offset)
        }

    override fun objectParameterName(offset: Int) =
        when (offset) {
            0 -> "factory"
            1 -> "groupAnchor"
            else -> super.objectParameterName(offset)
        }

    override fun execute(
        arguments: OperationArguments,
        applier: Applier<*>,
        slots: o2_2,
        rememberManager: t_2
    ) {
        val factory = arguments.getObject(0) as () -> Any?
        val groupAnchor = arguments.getObject(1) as c_2
        val insertIndex = arguments.getInt(0)

        val node = factory()
        val nodeApplier = applier as Applier<Any?>
        with(slots) {
            val anchorIndex = groupAnchor.a.let {
                // A negative anchor counts back from k(): with k() = 10, an anchor of -3 gives
                // index 7.
                if (it < 0) { k() + it } else it
            }
            P(anchorIndex, node)
        }

        nodeApplier.c(insertIndex, node)
        nodeApplier.down(node)
    }
}
