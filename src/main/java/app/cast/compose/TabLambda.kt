/*
 * Renders one text value in a look chosen by mode. Mode 0 is padded subtitle text, mode 1 is plain
 * text, and mode 2 is centered text in the theme's secondary color. Any other value passes the
 * text to k_2.O and follows it with a full-width spacer. Modes 1 and 2 need a row scope, so the
 * generic entry casts its first argument and hands off to the typed overload, which makes its own
 * skip check.
 */
package app.cast.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.systemui.Dimens
import theme.AppTheme

/**
 * Composable lambda wrapper for a tab label, text button labels and a full-span header.
 */
class TabLambda(
    val text: String,
    val mode: Int
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(p1: Any?, p2: Composer, p3: Int) {
        when (mode) {
            0 -> {
                // Each branch checks its own skip condition: the flags masked with 0x51 must equal
                // 16, which needs the force bit clear, and the composer must allow skipping.
                if (p3 and 0x51 == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                    return
                }
                val modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp)
                val style = AppTheme.typography(p2).subtitle
                Text(
                    text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                    p2, 0, 0, 65532
                )
            }
            // The cast throws if p1 is null or not a RowScope, so callers using modes 1 or 2 must
            // pass the row scope.
            1 -> invoke(p1 as RowScope, p2, p3)
            2 -> invoke(p1 as RowScope, p2, p3)
            else -> {
                if (p3 and 0x51 == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                    return
                }
                kotlin.jvm.internal.k_2.O(text, 0L, null, null, Modifier.fillMaxWidth(), 0, 0, p2, 24576, 110)
                // The spacer's height comes from Dimens.sectionGap, separating the header from
                // whatever follows it.
                Spacer(Modifier.height(Dimens.sectionGap).fillMaxWidth())
            }
        }
    }

    fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        when (mode) {
            1 -> {
                if (changed and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                Text(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
            }
            else -> {
                if (changed and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val color = AppTheme.colors(composer).secondary
                Text(
                    text, null, color, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 130554
                )
            }
        }
    }
}
