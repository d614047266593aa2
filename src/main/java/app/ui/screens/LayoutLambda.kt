/*
 * Places the measured parts of a field layout whose height is rowSpacingPx. The parts at the sides
 * are centered vertically in that height. The floating part, leadingContainer, slides from its
 * resting spot to one straddling the top edge as zeroInsets.animationProgress goes from 0 to 1,
 * and the middle parts sit at least half that part's height down. Insets come from the policy's
 * paddingValues and are turned into pixels with the scope's density.
 */
package app.ui.screens

import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.util.lerp
import kotlin.jvm.internal.Lambda
import kotlin.math.max
import kotlin.math.roundToInt

class LayoutLambda(
    val rowSpacingPx: Int,
    val measuredScreenHeight: Int,
    val prefixLabel: Placeable?,
    val mainContent: Placeable?,
    val trailingContent: Placeable,
    val leadingContainer: Placeable?,
    val trailingContainer: Placeable?,
    val tabLabelTextStyle: Placeable,
    val zeroInsets: OutlinedFieldMeasurePolicy,
    val density: MeasureScope
) : Lambda<Unit>(1), Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(x0: Placeable.PlacementScope) {
        val staticCompositionLocalHolder = zeroInsets
        val progress = staticCompositionLocalHolder.animationProgress
        val density = density
        val b = density.density
        val layoutDirection = density.layoutDirection
        val topPadding = OutlinedFieldTopPadding
        val paddingValues = staticCompositionLocalHolder.paddingValues
        // Multiplying dp by the density and rounding gives pixels: 8 dp at density 2.5 is 20 px.
        val insetTop = (paddingValues.calculateTopPadding().value * b).roundToInt()
        val insetLeft = (paddingValues.calculateStartPadding(layoutDirection).value * b).roundToInt()
        val spacingPx = LabelIconPadding.value * b
        val layoutRef = Alignment.CenterVertically
        val gapPx = rowSpacingPx

        with(x0) {
            val it1 = prefixLabel
            if (it1 != null) {
                // CenterVertically's align gives the top offset that centers a part in gapPx; for
                // example, a height of 20 in 56 gives 18.
                it1.placeRelative(0, layoutRef.align(it1.height, gapPx))
            }
            val measurable2 = mainContent
            if (measurable2 != null) {
                // The part's right edge lands at measuredScreenHeight: a width of 48 in 360 gives
                // x 312.
                measurable2.placeRelative(
                    measuredScreenHeight - measurable2.width,
                    layoutRef.align(measurable2.height, gapPx)
                )
            }
            val insets = staticCompositionLocalHolder.singleLine
            val measurable3 = leadingContainer
            if (measurable3 != null) {
                // Moves between its resting and its floating position as the progress grows.
                val labelY = lerp(
                    if (insets) layoutRef.align(measurable3.height, gapPx) else insetTop,
                    -(measurable3.height / 2),
                    progress
                )
                // At progress 0 the x is the prefix width minus spacingPx, and at progress 1 it is
                // 0, with insetLeft added in both cases; a prefix of 40, a spacing of 8 and
                // progress 0.5 give 16 + insetLeft.
                measurable3.placeRelative(
                    (if (it1 == null) 0.0f else (1 - progress) * (widthOrZero(it1) - spacingPx)).roundToInt() + insetLeft,
                    labelY
                )
            }
            val maxOf = max(
                if (insets) layoutRef.align(trailingContent.height, gapPx) else insetTop,
                heightOrZero(measurable3) / 2
            )
            trailingContent.placeRelative(widthOrZero(it1), maxOf)
            val m = trailingContainer
            if (m != null) {
                val maxOf2 = max(
                    if (insets) layoutRef.align(m.height, gapPx) else insetTop,
                    heightOrZero(measurable3) / 2
                )
                m.placeRelative(widthOrZero(it1), maxOf2)
            }
            // This part is placed last, at the origin and without mirroring, so it draws above the
            // parts placed before it.
            tabLabelTextStyle.place(IntOffset.Zero)
        }
    }
}
