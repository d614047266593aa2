/*
 * Composable lambda that calls k_2.L again with every captured field. The changed argument is
 * ignored, flags gets bit 0 set before updateChangedFlags (4 becomes 5), and extra is passed
 * through unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.movie.screens

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ScreenPlaceholder(
    val onClick: OffsetProvider,
    val visible: Boolean,
    val state: y2.h_2,
    val enabled: Boolean,
    val padding: Long,
    val modifier: Modifier,
    val flags: Int,
    val extra: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        kotlin.jvm.internal.k_2.L(
            onClick, visible, state, enabled, padding, modifier, composer, updateChangedFlags(flags or 1), extra,
        )
    }
}
