/*
 * A traversal visitor whose type picks the rule. Type 0 latches blocked once any visited node's J
 * is true and returns false from then on. Any other type clears blocked and cancels traversal at
 * the first node whose L is true.
 */
package app.ui3

import androidx.compose.foundation.gestures.ScrollableContainerNode
import kotlin.jvm.internal.Ref

class ScrollTraversalLambda(
    val blocked: Ref.BooleanRef,
    val type: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val node = p1 as f2.y1_2
                // Once blocked is true, later nodes are neither read nor cast.
                blocked.element = if (!blocked.element) {
                    (node as ScrollableContainerNode).J
                } else {
                    true
                }
                return !blocked.element
            }
            else -> {
                if ((p1 as a2.o_2).L) {
                    blocked.element = false
                    return f2.x1_2.CancelTraversal
                }
                return f2.x1_2.ContinueTraversal
            }
        }
    }
}
