/*
 * Stores every argument of a textContent call so that the call can be replayed later. The class is
 * itself the (Composer, Int) -> Unit function that Compose calls with a fresh composer. invoke
 * hands the stored values back in their declared order, followed by the stored changed and
 * defaults flags.
 */
package app.compose.text

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.compose.components.textContent
import app.imageloader.FontFamilyHolder

internal class TextContentComposable(
    private val text: String,
    private val modifier: Modifier,
    private val color: Color,
    private val secondaryColor: Color,
    private val textAlign: TextAlign?,
    private val maxLines: Int,
    private val viewId: Int?,
    private val textStyle: TextStyle?,
    private val fontFamilyId: Int?,
    private val onClick: (() -> Unit)?,
    private val isEnabled: Boolean,
    private val fontFamilyHolder: FontFamilyHolder?,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {

    // Runs the composable again with the captured arguments when its restart scope is invalidated
    override fun invoke(composer: Composer, force: Int) {
        // The lowest bit of changed is always set on replay, so the replay counts as forced and is
        // not skipped on the strength of the earlier change flags; changed1 and defaults pass
        // through untouched.
        textContent(
            text,
            modifier,
            color,
            secondaryColor,
            textAlign,
            maxLines,
            viewId,
            textStyle,
            fontFamilyId,
            onClick,
            isEnabled,
            fontFamilyHolder,
            composer,
            changed or 1,
            changed1,
            defaults
        )
    }
}
