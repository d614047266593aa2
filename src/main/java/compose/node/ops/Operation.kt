/*
 * Base for applier operations. Subclasses implement execute against the applier, the slots and a
 * t_2, and may override argument names for display. toString gives the simple class name, or an
 * empty string when there is none.
 */
package compose.node.ops

import androidx.compose.runtime.Applier
import app.compose2.o2_2
import app.compose2.t_2

abstract class Operation(
    val nodeIndex: Int = 0,
    val nodeCount: Int = 0
) {
    abstract fun execute(
        arguments: OperationArguments,
        applier: Applier<*>,
        slots: o2_2,
        rememberManager: t_2
    )

    open fun intParameterName(offset: Int) = "IntParameter($offset)"

    open fun objectParameterName(offset: Int) = "ObjectParameter($offset)"

    final override fun toString(): String = this::class.simpleName ?: ""
}
