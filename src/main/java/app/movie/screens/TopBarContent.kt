/*
 * Composable lambda that skips when the low two change bits equal 2 and the composer is skipping.
 * Otherwise it passes g2.z1_2.q.c(state) and a CheckboxRow to ym.f_2.i, with iconSize used as
 * rowSize and enabled as checked.
 */
package app.movie.screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class TopBarContent(
    val state: g2.o3_2,
    val iconSize: Long,
    val enabled: Boolean,
    val modifier: Modifier,
    val onClick: OffsetProvider,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ym.f_2.i(
                g2.z1_2.q.c(state),
                d1.c_2.c(-1426434671, CheckboxRow(iconSize, enabled, modifier, onClick), composer),
                composer,
                56,
            )
        }
    }
}
