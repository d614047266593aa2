/*
 * Lays three row-scope slots across one bar of height CastControls.buttonSize: slot1 pinned to the
 * start, slot2 centered and slot3 pinned to the end. Mode 0 draws the bar directly. Any other mode
 * first provides LocalContentColor from ControlWidgets.contentColor, then draws the bar through a
 * remembered composable lambda that wraps a new mode-0 instance with the same slots, so slot
 * content picks up that color.
 */
package app.cast.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import controls.ControlWidgets

/**
 * Composable lambda wrapper with 3 typed slots.
 */
class ThreeSlotLambda(
    val slot1: Function3<RowScope, Composer, Int, Unit>,
    val slot2: Function3<RowScope, Composer, Int, Unit>,
    val slot3: Function3<RowScope, Composer, Int, Unit>,
    val mode: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // Skips only when the flags masked with 0xb equal 2, so the force bit must be
                // clear, and the composer must allow skipping.
                if (changed and 0xb == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Start, center and end slots share one bar.
                Box(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).height(CastControls.buttonSize),
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        modifier = Modifier.wrapContentWidth().align(Alignment.CenterStart),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        slot1(this, composer, 6)
                    }
                    // This row spans the full bar width and centers its content, so slot2 is
                    // centered on the whole bar rather than between the side slots, and wide side
                    // content can overlap it.
                    Row(
                        modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        slot2(this, composer, 6)
                    }
                    // Box children draw in order, so the end row is drawn last and sits above the
                    // centered row where the two overlap.
                    Row(
                        modifier = Modifier.wrapContentWidth().align(Alignment.CenterEnd),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        slot3(this, composer, 6)
                    }
                }
            }
            else -> {
                if (changed and 0xb == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The inner lambda is built with mode 0, so this branch never recurses further; it
                // only adds the content color around the same layout.
                CompositionLocalProvider(
                    LocalContentColor provides ControlWidgets.contentColor(composer, 0),
                    rememberComposableLambda(414241731, true, ThreeSlotLambda(slot1, slot2, slot3, 0), composer),
                    composer, 56
                )
            }
        }
    }
}
