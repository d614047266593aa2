/*
 * Resolves the anchor to an absolute slot index and calls sb.a.E1 with it. It then counts in two
 * passes and writes the total into the d_2 argument's a_2 field, because execute returns nothing.
 * The first pass scans up to slots.t. The second moves slots.t to the anchor, calling down on the
 * applier where it steps into a group for which x0 holds.
 */
package compose.node.ops

import aj.g0_2
import androidx.compose.runtime.Applier
import d1.d_2
import app.compose2.c_2
import app.compose2.o2_2
import app.compose2.t_2
import ym.f_2

object MoveNodes : Operation(nodeIndex = 0, nodeCount = 2) {
    override fun objectParameterName(offset: Int) =
        when (offset) {
            0 -> "effectiveNodeIndexOut"
            1 -> "anchor"
            else -> super.objectParameterName(offset)
        }

    override fun execute(
        arguments: OperationArguments,
        applier: Applier<*>,
        slots: o2_2,
        rememberManager: t_2
    ) {
        val effectiveNodeIndexOut = arguments.getObject(0) as d_2
        val anchor = arguments.getObject(1) as c_2
        val nodeApplier = applier as Applier<Any?>
        // Negative anchor positions are relative to the end
        val anchorIndex = with(slots) {
            // With k() = 20, an anchor of -5 resolves to index 15.
            val anchorIndex = anchor.a
            if (anchorIndex < 0) {
                k() + anchorIndex
            } else {
                anchorIndex
            }
        }
        f_2.x2(
            slots.t < anchorIndex
        )
        sb.a.E1(slots, nodeApplier, anchorIndex)

        // Walk up to the nearest enclosing node group, then count nodes up to the current position
        var count = 0
        val currentGroupEnd = slots.t
        var currentIndex = slots.v
        while (currentIndex >= 0) {
            if (slots.r(currentIndex)) {
                break
            }
            currentIndex = slots.x(currentIndex)
        }
        // If the upward walk finds no index where r holds, it ends at -1, so the scan starts at 0.
        currentIndex++
        while (currentIndex < currentGroupEnd) {
            // When o holds, the scan steps in by one index and zeroes count at an index where r
            // holds. Otherwise the whole span of n(currentIndex) is skipped and adds either 1 or
            // the value from g0_2.A0.
            if (slots.o(currentGroupEnd, currentIndex)) {
                if (slots.r(currentIndex)) {
                    count = 0
                }
                currentIndex++
            } else {
                count += if (slots.r(currentIndex)) {
                    1
                } else {
                    g0_2.A0(slots.m(currentIndex), slots.b)
                }
                currentIndex += slots.n(currentIndex)
            }
        }

        // Advance to the anchor location, resetting the count whenever a node is entered
        while (slots.t < anchorIndex) {
            if (slots.o(anchorIndex, slots.t)) {
                val isGroup = slots.t < slots.u && g0_2.x0(slots.m(slots.t), slots.b)
                if (isGroup) {
                    nodeApplier.down(slots.w(slots.t))
                    // count restarts at 0 after each down, so the value written out is relative to
                    // the last node entered.
                    count = 0
                }
                slots.J()
            } else {
                // Neither branch changes slots.t directly, so J and E must advance it for this
                // loop to end.
                count += slots.E()
            }
        }
        f_2.x2(slots.t == anchorIndex)
        effectiveNodeIndexOut.a_2 = count
    }
}
