/*
 * Replays one ProgressBars.LinearProgressBar call from stored values for the Composer it is given.
 * changedFlags gets bit 0 and goes through updateChangedFlags, while effectFlags is passed raw. A
 * null width is passed on as it is.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cast.compose

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import m5.ProgressBars
import androidx.compose.runtime.Composer

class SizedBoxWrapper(
    val progress: Float,
    val modifier: Modifier,
    val trackColor: Long,
    val progressColor: Long,
    val height: Float,
    val width: androidx.compose.ui.unit.Dp?,
    val changedFlags: Int,
    val effectFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ProgressBars.LinearProgressBar(
            progress, modifier, trackColor, progressColor, height, width, composer,
            updateChangedFlags(changedFlags or 1), effectFlags
        )
    }
}
