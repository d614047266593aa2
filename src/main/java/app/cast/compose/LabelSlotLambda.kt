/*
 * Fills a button slot with a caption label and two optional composables, and emits nothing at all
 * when label is null. labelLeading runs first, directly in the caller's row scope. labelTrailing
 * runs inside a full-width row ahead of the text, so it appears to the text's left.
 */
package app.cast.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme

/**
 * Labeled button slot content lambda.
 */
class LabelSlotLambda(
    val label: String?,
    val labelLeading: Function2<Composer, Int, Unit>?,
    val labelTrailing: Function2<Composer, Int, Unit>?,
    val textColor: Long
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if (changed and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val text = label
            if (text != null) {
                val leadingContent = labelLeading
                // The group wraps a call that may or may not happen, so a null labelLeading and a
                // present one keep the same slot structure around the row that follows.
                composer.startReplaceableGroup(936121698)
                leadingContent?.invoke(composer, 0)
                composer.endReplaceableGroup()
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    composer.startReplaceableGroup(802890625)
                    val trailingContent = labelTrailing
                    trailingContent?.invoke(composer, 0)
                    composer.endReplaceableGroup()
                    // The text fills the remaining width in the caption style with textColor, and
                    // sits after the trailing content with 10 dp of spacing between them.
                    Text(
                        text, Modifier.fillMaxWidth(), textColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, AppTheme.typography(composer).caption, composer, 48, 0, 65528
                    )
                }
            }
        }
    }
}
