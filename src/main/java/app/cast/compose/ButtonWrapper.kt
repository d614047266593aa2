/*
 * Stores every argument of one Components.ColorButton call and repeats that call when invoked with
 * a Composer. The Composer's own changed value is not read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cast.compose

import androidx.compose.runtime.updateChangedFlags
import aj.Components
import androidx.compose.ui.Modifier
import app.ui.screens.i1_2
import androidx.compose.runtime.Composer

class ButtonWrapper(
    val text: String,
    val modifier: Modifier,
    val enabled: Boolean,
    val loading: Boolean,
    val checked: Boolean,
    val iconRes: o1.v_2?,
    val badgeTextRes: o1.v_2?,
    val badgeCount: Int?,
    val shapes: i1_2,
    val contentPadding: Long,
    val onClickLabel: String?,
    val onClick: () -> Unit,
    val flags: Int,
    val modifierIndex: Int,
    val loadingIndex: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // flags gains bit 0 and, like modifierIndex, goes through updateChangedFlags, while
        // loadingIndex is passed unchanged. These three trailing arguments must stay in the
        // callee's order.
        Components.ColorButton(
            text, modifier, enabled, loading, checked, iconRes, badgeTextRes, badgeCount, shapes, contentPadding,
            onClickLabel, onClick, composer, updateChangedFlags(flags or 1),
            updateChangedFlags(modifierIndex), loadingIndex
        )
    }
}
