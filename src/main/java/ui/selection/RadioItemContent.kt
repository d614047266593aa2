/*
 * Holds the arguments for one radio item, including its index, and, when invoked as a composable,
 * forwards them unchanged to radioItem. It adds no logic of its own.
 */
package ui.selection

class RadioItemContent(private val itemIndex: Int, private val checked: Boolean, private val enabled: Boolean, private val selected: Boolean, private val size: androidx.compose.ui.unit.Dp, private val colors: androidx.compose.material.TextFieldColors, private val shape: androidx.compose.ui.graphics.Shape, private val textStyle: androidx.compose.ui.text.TextStyle, private val interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource, private val variant: ui.selection.IndicatorStyle, private val horizontalPadding: androidx.compose.ui.unit.Dp, private val verticalPadding: androidx.compose.ui.unit.Dp, private val label: String
        ) {
        @androidx.compose.runtime.Composable
        operator fun invoke() {
                // Arguments are positional, so several same-typed Booleans and Dps must keep
                // radioItem's parameter order.
                ui.selection.radioItem(this.itemIndex, this.checked, this.enabled, this.selected, this.size, this.colors, this.shape, this.textStyle, this.interactionSource, this.variant, this.horizontalPadding, this.verticalPadding, this.label)
        }
}
