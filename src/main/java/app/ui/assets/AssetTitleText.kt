/*
 * Freezes the text, styling, modifier and line limits for AssetTitleText and replays that call on
 * each invocation. The rendered title therefore depends only on the values given at construction.
 */
package app.ui.assets

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextStyle

class AssetTitleTextWrapper(
    val text: String,
    val color: Color,
    val textStyle: TextStyle,
    val fontWeight: FontWeight,
    val modifier: Modifier,
    val maxLines: Int,
    val overflow: TextOverflow,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        AssetTitleText(
            text,
            color,
            textStyle,
            fontWeight,
            modifier,
            maxLines,
            overflow
        )
    }
}
