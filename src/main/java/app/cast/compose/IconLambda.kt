/*
 * Replays a MaterialFunctions.indicator call with the arguments captured at construction, so that
 * call can run again with only a composer supplied. The suppressions expose the runtime-internal
 * updateChangedFlags. The captured changedFlags are ORed with 1 before conversion, so 4 becomes 5,
 * and the set force bit makes the indicator recompose, while defaultFlags pass through unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cast.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import widgets.MaterialFunctions

/**
 * Restart lambda that recomposes [MaterialFunctions.indicator] with its captured arguments.
 */
class IconLambda(
    val modifier: Modifier,
    val iconWidth: Float,
    val color: Long,
    val count: Int,
    val spacing: Float,
    val shape: androidx.compose.ui.unit.Dp?,
    val style: Int,
    val trackColor: Long,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        MaterialFunctions.indicator(
            modifier,
            iconWidth,
            color,
            count,
            spacing,
            shape,
            style,
            trackColor,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
