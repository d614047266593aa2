/*
 * Turns a content size into a layout result. The given width and height are increased by fixed
 * offsets, passed through constrainWidth and constrainHeight with the stored constraints, and
 * handed with the placement block to the layout scope. All three kind branches run identical code,
 * so kind does not change the result. invoke is the untyped entry that unboxes the two sizes and
 * the block.
 */
package app.ui.compose2

import helpers.ComposeHelpersKt
import kotlin.jvm.internal.Lambda
import lazylayout.LayoutScope
import lazylayout.LayoutScopeImpl
import androidx.compose.ui.layout.MeasureResult

class LayoutMeasurer(
    val density: LayoutScope,
    val constraints: Long,
    val offsetX: Int,
    val offsetY: Int,
    val kind: Int
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {

    /**
     * Example: width 100 with offsetX 16 asks for 116 before constrainWidth applies constraints.
     * Height works the same way with offsetY.
     */
    fun measure(width: Int, height: Int, block: Function1<Any?, Unit>): MeasureResult {
        val scope = density
        val selector = kind
        when (selector) {
            0 -> {
                // density must be a LayoutScopeImpl, or the cast throws.
                return (scope as LayoutScopeImpl).layout(
                    ComposeHelpersKt.constrainWidth(width + offsetX, constraints),
                    ComposeHelpersKt.constrainHeight(height + offsetY, constraints),
                    emptyMap(),
                    block
                )
            }
            1 -> {
                return (scope as LayoutScopeImpl).layout(
                    ComposeHelpersKt.constrainWidth(width + offsetX, constraints),
                    ComposeHelpersKt.constrainHeight(height + offsetY, constraints),
                    emptyMap(),
                    block
                )
            }
            else -> {
                return (scope as LayoutScopeImpl).layout(
                    ComposeHelpersKt.constrainWidth(width + offsetX, constraints),
                    ComposeHelpersKt.constrainHeight(height + offsetY, constraints),
                    emptyMap(),
                    block
                )
            }
        }
    }

    /**
     * p1 and p2 must be Numbers and p3 a one-argument function; any other type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return measure(
            (p1 as Number).toInt(),
            (p2 as Number).toInt(),
            p3 as Function1<Any?, Unit>
        )
    }
}
