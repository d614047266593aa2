/*
 * Replays a TextFunctions.text call with its full set of captured text and style arguments, acting
 * as a restart lambda that receives a composer and ignores its own int. Its three masks are
 * forwarded differently: changed gets its lowest bit set before updateChangedFlags, changedMask
 * passes through updateChangedFlags with no extra bit, and extraMask is passed as is. Every
 * argument keeps its constructor position in the call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.screens

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.font.FontFamilyRef
import app.ui.font.FontSlant
import app.ui.font.FontThickness
import app.ui.style.TextAlignment
import app.ui.style.TextLineStyle
import app.ui.text.RichText
import app.ui.text.TextAppearance

class TextLambda(
    val text: RichText,
    val modifier: Modifier,
    val color: Long,
    val fontSize: Long,
    val fontStyle: FontSlant?,
    val fontWeight: FontThickness?,
    val fontFamily: FontFamilyRef?,
    val letterSpacing: Long,
    val textDecoration: TextLineStyle?,
    val textAlign: TextAlignment?,
    val lineHeight: Long,
    val overflow: Int,
    val softWrap: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val inlineContent: Map<String, Any>,
    val onTextLayout: Function1<Any?, Unit>,
    val style: TextAppearance,
    val changed: Int,
    val changedMask: Int,
    val extraMask: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Adding or reordering a parameter of TextFunctions.text requires the same change in both the
     * constructor and this call, since they are matched by position.
     */
    override fun invoke(composer: Composer, i: Int) {
        TextFunctions.text(
            text,
            modifier,
            color,
            fontSize,
            fontStyle,
            fontWeight,
            fontFamily,
            letterSpacing,
            textDecoration,
            textAlign,
            lineHeight,
            overflow,
            softWrap,
            maxLines,
            minLines,
            inlineContent,
            onTextLayout,
            style,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changedMask),
            extraMask
        )
    }
}
