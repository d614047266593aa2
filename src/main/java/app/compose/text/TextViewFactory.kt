/*
 * Builds an Android TextView from Compose text settings when it is invoked with a Context, so it
 * fits anywhere a factory typed Any? to Any? is expected. Colour and font size are each resolved
 * by precedence: the explicit value first, then the supplied TextStyle, and for colour a final
 * default. The resolved values are merged into one TextStyle, and the view then takes its colour,
 * line limit, size, id, alignment and typeface from them.
 */
package app.compose.text

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.core.content.res.ResourcesCompat

internal class TextViewFactory(
    private val color: Color,
    private val defaultColor: Color,
    private val fontSize: TextUnit,
    private val textAlign: TextAlign?,
    private val maxLines: Int,
    private val fontFamilyId: Int?,
    private val textStyleProvider: TextStyle,
    private val viewId: Int?,
    private val onClick: (() -> Unit)?,
) : (Any?) -> Any? {

    override fun invoke(context: Any?): Any? {
        // Any argument that is not a Context throws ClassCastException here.
        context as Context

        // Example: if color is Unspecified and the style's colour is red, red is used;
        // defaultColor applies only when both are Unspecified.
        val color = color.takeIf { it != Color.Unspecified } ?: textStyleProvider.color
            .takeIf { it != Color.Unspecified } ?: defaultColor
        // Unlike colour, font size has no final fallback, so the size can still be Unspecified
        // after the merge.
        val fontSize = fontSize.takeIf { it != TextUnit.Unspecified } ?: textStyleProvider.fontSize
        val textAlign = textAlign
        val textStyle = textStyleProvider.merge(
            TextStyle(
                color = color,
                fontSize = fontSize,
                textAlign = textAlign ?: TextAlign.Unspecified
            )
        )
        return TextView(context).apply {
            onClick?.also { action -> setOnClickListener { action() } }
            setTextColor(color.toArgb())
            maxLines = this@TextViewFactory.maxLines
            // The merged size is applied in sp, or as a multiple of the view's current size for em;
            // any other unit applies its numeric value as dip.
            val mergedSize = textStyle.fontSize
            when (mergedSize.type) {
                TextUnitType.Sp -> setTextSize(TypedValue.COMPLEX_UNIT_SP, mergedSize.value)
                // Example: an em value of 1.5 on a view whose textSize is 40 px gives 60 px.
                // textSize is read before any size is set here, so it is the TextView's initial
                // size.
                TextUnitType.Em -> setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * mergedSize.value)
                else -> setTextSize(TypedValue.COMPLEX_UNIT_DIP, mergedSize.value)
            }
            if (viewId != null) id = viewId
            if (textAlign != null) {
                // Compose alignments mapped onto the view's text alignment; anything else falls back to start
                textAlignment = when (textAlign) {
                    TextAlign.Left, TextAlign.Start -> View.TEXT_ALIGNMENT_TEXT_START
                    TextAlign.Right, TextAlign.End -> View.TEXT_ALIGNMENT_TEXT_END
                    TextAlign.Center -> View.TEXT_ALIGNMENT_CENTER
                    else -> View.TEXT_ALIGNMENT_TEXT_START
                }
            }
            if (fontFamilyId != null) {
                typeface = ResourcesCompat.getFont(context, fontFamilyId)
            }
        }
    }
}
