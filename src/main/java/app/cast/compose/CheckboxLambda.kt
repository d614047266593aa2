/*
 * Holds every argument of one ControlWidgets.checkboxRow call, so the row can be drawn again later
 * by invoking this object with just a composer. The suppressions let it call the runtime-internal
 * updateChangedFlags. The captured changed flags get bit 0 set first, so the replayed call is
 * forced to recompose rather than skip, and defaultsChanged passes through as captured.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cast.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import controls.ControlWidgets

/**
 * Wrapper lambda for the switch content call.
 */
class CheckboxLambda(
    val modifier: Modifier?,
    val checked: Boolean,
    val enabled: Boolean,
    val isActive: Boolean,
    val isFocused: Boolean,
    val checkedColor: Long,
    val uncheckedColor: Long,
    val label: String?,
    val description: String?,
    val onCheckedChange: (() -> Unit)?,
    val changed: Int,
    val defaultsChanged: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        ControlWidgets.checkboxRow(
            modifier, checked, enabled, isActive, isFocused,
            checkedColor, uncheckedColor, label, description,
            onCheckedChange, composer, updateChangedFlags(changed or 1), defaultsChanged
        )
    }
}
