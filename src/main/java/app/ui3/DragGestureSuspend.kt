package app.ui3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Press handler for the given node: when [v.j_2.P] is set and the node has an interaction
 * source, the press block runs in a nested coroutine scope.
 */
@Suppress("UNCHECKED_CAST")
internal fun pressHandler(node: v.j_2): suspend x.f1_2.(n1.c_2) -> Unit = { offset ->
    if (node.P) {
        val interactionSource = node.L
        if (interactionSource != null) {
            coroutineScope(
                v.d_2(this, offset, interactionSource, node, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }
}
