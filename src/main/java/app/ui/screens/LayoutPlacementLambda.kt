/*
 * Places the measured pieces of a field row: the top bar at x 0, the bottom bar at totalHeight
 * minus its width, and the other pieces at widthOrZero(topBar). With a leading piece, its y is
 * blended by layoutState.progress from a start position toward a clamped target. Without one,
 * title and subtitle are either centered or pushed down by the content padding's top.
 */
package app.ui.screens

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

class LayoutPlacementLambda(
    private val leading: Placeable?,
    private val maxHeight: Int,
    private val paddingTop: Int,
    private val totalHeight: Int,
    private val spacing: Int,
    private val title: Placeable,
    private val subtitle: Placeable?,
    private val topBar: Placeable?,
    private val bottomBar: Placeable?,
    private val layoutState: FieldLayoutState,
    private val paddingStart: Int,
    private val paddingEnd: Int,
    private val density: MeasureScope,
    ) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // Centering uses spacing as the available height, so a 20 px piece in 100 px of spacing
        // lands at y 40.
        val alignment = Alignment.CenterVertically
        val localLeading = leading
        with(scope) {
            if (null != localLeading) {
                // The target y is clamped, so a paddingTop larger than maxHeight yields 0 rather
                // than a negative offset.
                var offset = maxHeight - paddingTop
                if (offset < 0) {
                    offset = 0
                }
                val centered = layoutState.centered
                val titleY = paddingStart + paddingEnd
                val densityValue = density.density
                if (topBar != null) topBar.place(0, alignment.align(topBar.height, spacing))
                if (bottomBar != null) bottomBar.place(totalHeight - bottomBar.width, alignment.align(bottomBar.height, spacing))
                // When not centered, start is FieldTopPadding converted from dp to px; for
                // example, 8 dp at density 2.5 gives 20 px.
                val start = if (centered) {
                    alignment.align(localLeading.height, spacing)
                } else {
                    (FieldTopPadding.value * densityValue).roundToInt()
                }
                // Moves the leading placeable from its start position towards the offset as progress grows
                val leadingY = start - ((start - offset) * layoutState.progress).roundToInt()
                // With start 40, offset 100 and progress 0.5, leadingY is 40 - round(-30) = 70;
                // progress 0 keeps 40 and 1 reaches 100.
                localLeading.place(widthOrZero(topBar), leadingY)
                // In this branch the title and subtitle share one y, the sum of paddingStart and
                // paddingEnd.
                title.place(widthOrZero(topBar), titleY)
                if (subtitle != null) subtitle.place(widthOrZero(topBar), titleY)
            } else {
                val centered = layoutState.centered
                val densityValue = density.density
                // The content padding's top is converted to pixels and used for the title and
                // subtitle whenever centered is false.
                val topOffset = (layoutState.contentPadding.calculateTopPadding().value * densityValue).roundToInt()
                if (topBar != null) topBar.place(0, alignment.align(topBar.height, spacing))
                if (bottomBar != null) bottomBar.place(totalHeight - bottomBar.width, alignment.align(bottomBar.height, spacing))
                val titleY = if (centered) alignment.align(title.height, spacing) else topOffset
                title.place(widthOrZero(topBar), titleY)
                if (subtitle != null) {
                    val subtitleY = if (centered) alignment.align(subtitle.height, spacing) else topOffset
                    subtitle.place(widthOrZero(topBar), subtitleY)
                }
            }
        }
    }
}
