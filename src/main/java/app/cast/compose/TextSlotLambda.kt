/*
 * Replays CastControls.castTitledControlBar with the captured modifier, colors, leading and
 * trailing composables, title text, button content, elevation and stroke color. changedFlags is
 * ORed with 1, so 0 becomes 1 and the bar recomposes instead of skipping, while defaultFlags pass
 * through. The suppressions allow calling the runtime-internal updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cast.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Restart lambda for the titled control bar.
 */
class TextSlotLambda(
    val modifier: Modifier,
    val containerColors: Long,
    val contentColors: Long,
    val slotLeading: Function2<Composer, Int, Unit>,
    val slotText: String,
    val slotTrailing: Function2<Composer, Int, Unit>,
    val buttonShape: Function3<RowScope, Composer, Int, Unit>,
    val elevation: Float,
    val strokeColor: Long,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        CastControls.castTitledControlBar(
            modifier, containerColors, contentColors, slotLeading, slotText,
            slotTrailing, buttonShape, elevation, strokeColor, composer,
            updateChangedFlags(changedFlags or 1), defaultFlags
        )
    }
}
