/*
 * Replays a stored Widgets.StatusIndicator call with the Composer it is given. The incoming
 * changed value is not read, and the stored changedFlags get bit 0 set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cast.compose

import androidx.compose.runtime.updateChangedFlags
import ag.Widgets
import androidx.compose.runtime.Composer

class BooleanToggleWrapper(
    val value: Boolean,
    val changedFlags: Int,
    val defaultFlags: Int,
    val mode: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        Widgets.StatusIndicator(value, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
    }
}
