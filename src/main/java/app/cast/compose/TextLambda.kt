/*
 * Replays a ControlWidgets.actionItem call with its captured modifier, value, colors, tint, state
 * and click handler whenever it is invoked with a composer. Bit 0 is set on changedFlags before
 * the runtime-internal updateChangedFlags converts them, which forces recomposition. The
 * file-level suppressions make that internal function reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cast.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import controls.ControlWidgets

/**
 * Restart lambda that recomposes [ControlWidgets.actionItem] with its captured arguments.
 */
class TextLambda(
    val modifier: Modifier,
    val value: Int,
    val colors: n0.i1_2?,
    val tint: Long,
    val state: v.y_2?,
    val onClick: (() -> Unit)?,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        ControlWidgets.actionItem(
            modifier,
            value,
            colors,
            tint,
            state,
            onClick,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
