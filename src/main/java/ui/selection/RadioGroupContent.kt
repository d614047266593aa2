/*
 * Lays out itemCount radio items in one Row, spaced by spacing and centred horizontally. Each item
 * receives the same styling values and the shared interaction source. Focus on that source drives
 * one checked flag for every item, so focusing the source marks all items checked together.
 */
package ui.selection

import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment

class RadioGroupContent(private val interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource, private val spacing: androidx.compose.ui.unit.Dp, private val itemCount: Int, private val enabled: Boolean, private val readOnly: Boolean, private val size: androidx.compose.ui.unit.Dp, private val colors: androidx.compose.material.TextFieldColors, private val shape: androidx.compose.ui.graphics.Shape, private val textStyle: androidx.compose.ui.text.TextStyle, private val variant: ui.selection.IndicatorStyle, private val horizontalPadding: androidx.compose.ui.unit.Dp, private val verticalPadding: androidx.compose.ui.unit.Dp, private val label: String
        ) {
        @androidx.compose.runtime.Composable
        operator fun invoke(innerTextField: @androidx.compose.runtime.Composable () -> kotlin.Unit) {
                // The flag is collected as state, so a focus change recomposes the Row and every
                // item in it.
                val checked by this.interactionSource.collectIsFocusedAsState()
                // spacedBy with CenterHorizontally puts the fixed gap between items and centres
                // the whole group when the Row is wider than its contents.
                Row(horizontalArrangement = Arrangement.spacedBy(this.spacing, Alignment.CenterHorizontally)) {
                        // An itemCount of zero or less emits no items and leaves an empty Row.
                        for (index in 0 until this.itemCount) {
                                ui.selection.radioItem(index, checked, this.enabled, this.readOnly, this.size, this.colors, this.shape, this.textStyle, this.interactionSource, this.variant, this.horizontalPadding, this.verticalPadding, this.label)
                        }
                }
        }
}
