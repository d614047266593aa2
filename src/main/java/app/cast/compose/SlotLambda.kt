/*
 * Replays a control bar call from a captured modifier, colors, three row-scope slots and
 * elevation, choosing the target by mode. Both targets receive identical arguments. changedFlags
 * is ORed with 1 so the replay is forced to recompose, and the suppressions allow the
 * runtime-internal updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cast.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Slotted composable lambda wrapper class.
 */
class SlotLambda(
    val modifier: Modifier,
    val containerColors: Long,
    val contentColors: Long,
    val slotLeading: Function3<RowScope, Composer, Int, Unit>,
    val slotContent: Function3<RowScope, Composer, Int, Unit>,
    val slotTrailing: Function3<RowScope, Composer, Int, Unit>,
    val elevation: Float,
    val changedFlags: Int,
    val defaultFlags: Int,
    val mode: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Only mode 0 selects castControlBar; any other value, negatives included, selects
        // castControlBarWithDefaults.
        when (mode) {
            0 -> CastControls.castControlBar(
                modifier, containerColors, contentColors, slotLeading, slotContent,
                slotTrailing, elevation, composer, updateChangedFlags(changedFlags or 1), defaultFlags
            )
            else -> CastControls.castControlBarWithDefaults(
                modifier, containerColors, contentColors, slotLeading, slotContent,
                slotTrailing, elevation, composer, updateChangedFlags(changedFlags or 1), defaultFlags
            )
        }
    }
}
