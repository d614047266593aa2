/*
 * Captures every argument of a radio button at construction and, when invoked as a composable,
 * forwards them unchanged to radioButton. It adds no state or logic of its own, so each invocation
 * renders with the same captured values. Any change in behaviour belongs in radioButton.
 */
package ui.selection

class RadioButtonContent(private val text: String, private val modifier: androidx.compose.ui.Modifier, private val count: Int, private val variant: ui.selection.IndicatorStyle, private val width: androidx.compose.ui.unit.Dp, private val height: androidx.compose.ui.unit.Dp, private val content: kotlin.jvm.functions.Function2<Int, kotlin.jvm.functions.Function0<kotlin.Unit>, kotlin.Unit>, private val enabled: Boolean, private val textStyle: androidx.compose.ui.text.TextStyle, private val selected: Boolean, private val visualTransformation: androidx.compose.ui.text.input.VisualTransformation, private val keyboardOptions: androidx.compose.foundation.text.KeyboardOptions, private val keyboardActions: androidx.compose.foundation.text.KeyboardActions, private val interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource, private val shape: androidx.compose.ui.graphics.Shape, private val colors: androidx.compose.material.TextFieldColors, private val minWidth: androidx.compose.ui.unit.Dp, private val minHeight: androidx.compose.ui.unit.Dp
        ) {
        @androidx.compose.runtime.Composable
        operator fun invoke() {
                // Arguments are passed by position, so this order must match radioButton's
                // parameter list. Swapping same-typed pairs such as width and height, or minWidth
                // and minHeight, would still compile but change the layout.
                ui.selection.radioButton(this.text, this.modifier, this.count, this.variant, this.width, this.height, this.content, this.enabled, this.textStyle, this.selected, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.interactionSource, this.shape, this.colors, this.minWidth, this.minHeight)
        }
}
