/*
 * This operation takes no arguments. It takes the node returned by the applier's e, casts it to
 * ComposeNodeLifecycleCallback and calls its b. A node of any other type throws
 * ClassCastException.
 */
package compose.node.ops

import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import app.compose2.o2_2
import app.compose2.t_2

object InvokeLifecycleCallback : Operation(nodeIndex = 0, nodeCount = 0) {
    override fun execute(
        arguments: OperationArguments,
        applier: Applier<*>,
        slots: o2_2,
        rememberManager: t_2
    ) {
        val node = applier.e()
        (node as ComposeNodeLifecycleCallback).b()
    }
}
