/*
 * Builds a Compose modifier that draws a selection indicator: either a line along the bottom edge
 * or a border in the given shape. Its thickness animates between checked and unchecked sizes while
 * selected. The colour comes from the TextFieldColors indicator state for the selected, enabled
 * and interaction values. IndicatorStyle.None yields an empty Modifier, so nothing is drawn.
 */
package ui.selection

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.SolidColor

class IndicatorModifier(private val indicatorStyle: ui.selection.IndicatorStyle, private val selected: Boolean, private val checked: Boolean, private val enabled: Boolean, private val interactionSource: androidx.compose.foundation.interaction.InteractionSource, private val colors: androidx.compose.material.TextFieldColors, private val checkedSize2: androidx.compose.ui.unit.Dp, private val uncheckedSize: androidx.compose.ui.unit.Dp, private val shape: androidx.compose.ui.graphics.Shape
        ) {
        @androidx.compose.runtime.Composable
        operator fun invoke(modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier {
                return if (this.indicatorStyle == ui.selection.IndicatorStyle.None) Modifier else run {
                        val indicatorColor = this.colors.indicatorColor(this.selected, this.enabled, this.interactionSource)
                        val targetSize = if (this.checked) this.checkedSize2 else this.uncheckedSize
                        // When not selected, the size is fixed at uncheckedSize whatever checked
                        // is. When selected, the size animates over 150 ms toward the checked or
                        // unchecked target.
                        val indicatorSize = if (this.selected) animateDpAsState(targetSize, tween(150)) else rememberUpdatedState(this.uncheckedSize)
                        // The stroke is held as updated state, so the draw lambda reads the
                        // current width and colour on each draw.
                        val indicatorBorder by rememberUpdatedState(BorderStroke(indicatorSize.value, SolidColor(indicatorColor.value)))
                        // Every style other than None and Line falls through to the shaped border.
                        if (this.indicatorStyle == ui.selection.IndicatorStyle.Line) Modifier.drawBehind {
                                // line along the bottom edge
                                val strokeWidth = indicatorBorder.width.toPx()
                                // The line is centred half a stroke above the bottom so the whole
                                // stroke stays inside the bounds. For example, height 48px with a
                                // 2px stroke gives y = 47, covering 46 to 48.
                                val y = size.height - strokeWidth / 2
                                drawLine(indicatorBorder.brush, Offset(0f, y), Offset(size.width, y), strokeWidth)
                        } else Modifier.border(indicatorBorder.width, indicatorBorder.brush, this.shape)
                }
        }
}
