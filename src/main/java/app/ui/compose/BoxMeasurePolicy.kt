/*
 * Measures and places the children of a box. With no children it takes the minimum size; with one
 * child it measures that child and hands placement to BoxLayoutResult. With several, it measures
 * ordinary children first to size the box, then measures match-parent children against that size.
 * The box's width and height live in two IntRefs that the placement lambda, ScreenActionLambda
 * kind 0, reads at placement time, together with the alignment.
 */
package app.ui.compose

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.internal.Ref

data class BoxMeasurePolicy(val alignment: Alignment, val propagateMinConstraints: Boolean) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        if (measurables.isEmpty()) {
            val f = constraints.minWidth
            val f2 = constraints.minHeight

            return layout(f, f2, emptyMap()) {}
        } else {
            var matched: Boolean
            // Unless minimum constraints propagate, children may end up smaller than the box
            // minimum: with min 100x100, a 40x40 child stays 40x40 while the box still reports
            // 100x100.
            val childConstraints = if (this@BoxMeasurePolicy.propagateMinConstraints) {
                constraints
            } else {
                constraints.copy(minWidth = 0, minHeight = 0)
            }

            if (measurables.size == 1) {
                val measurable = measurables.get(0)
                val childData = measurable.parentData as? BoxChildDataNode
                val placeable: Placeable
                val j: Int
                val i: Int
                // A match-parent only child is fixed to exactly the minimum size; any other child
                // sets the box to the larger of its own size and the minimum.
                if (childData == null || !childData.matchParentSize) {
                    placeable = measurable.measure(childConstraints)
                    j = Math.max(constraints.minWidth, placeable.width)
                    i = Math.max(constraints.minHeight, placeable.height)
                } else {
                    j = constraints.minWidth
                    i = constraints.minHeight
                    placeable = measurable.measure(Constraints.fixed(constraints.minWidth, constraints.minHeight))
                }
                return layout(j, i, emptyMap(), BoxLayoutResult(placeable, measurable, this, j, i, this@BoxMeasurePolicy))
            }
            // Slots of match-parent children stay null until the second pass fills them.
            val placeables = arrayOfNulls<Placeable>(measurables.size)
            val boxWidth = Ref.IntRef()
            boxWidth.element = constraints.minWidth
            val boxHeight = Ref.IntRef()
            boxHeight.element = constraints.minHeight

            val length = measurables.size
            var hasMatchParent: Boolean = false

            var j2: Int = 0

            // First pass: only children without matchParentSize are measured, and the box grows to
            // the largest of them.
            while (j2 < length) {
                val measurable = measurables.get(j2)
                val childData = measurable.parentData as? BoxChildDataNode

                if (childData != null && childData.matchParentSize) {
                    matched = true
                } else {
                    val placeable2 = measurable.measure(childConstraints)
                    placeables[j2] = placeable2
                    boxWidth.element = Math.max(boxWidth.element, placeable2.width)
                    boxHeight.element = Math.max(boxHeight.element, placeable2.height)
                    // Carries the flag forward, so once any child has matched, hasMatchParent
                    // stays true.
                    matched = hasMatchParent
                }
                j2++
                hasMatchParent = matched
            }

            // Children matching the parent size are measured last, bounded by the size of the others.
            if (hasMatchParent) {
                // An unbounded side can't serve as a fixed minimum, so its minimum drops to 0; a
                // finished width of 120 instead gives exactly 120.
                val i2 = if (boxWidth.element != Integer.MAX_VALUE) boxWidth.element else 0
                val i3 = if (boxHeight.element != Integer.MAX_VALUE) boxHeight.element else 0
                val f3 = Constraints(i2, boxWidth.element, i3, boxHeight.element)
                val length2 = measurables.size

                j2 = 0

                while (j2 < length2) {
                    val measurable2 = measurables.get(j2)
                    val childData2 = measurable2.parentData as? BoxChildDataNode

                    if (childData2 != null && childData2.matchParentSize) {
                        placeables[j2] = measurable2.measure(f3)
                    }
                    j2++
                }
            }

            // Placement runs after this returns, reading the final box size through the refs and
            // indexing placeables and measurables in step.
            return layout(boxWidth.element, boxHeight.element, emptyMap(), ScreenActionLambda(placeables, measurables, this, boxWidth, boxHeight, this@BoxMeasurePolicy, 0))
        }
    }

    override fun toString(): String {
        return StringBuilder().apply {
            append("BoxMeasurePolicy(alignment=")
            append(this@BoxMeasurePolicy.alignment)
            append(", propagateMinConstraints=")
            append(this@BoxMeasurePolicy.propagateMinConstraints)
            append(')')
        }.toString()
    }
}
