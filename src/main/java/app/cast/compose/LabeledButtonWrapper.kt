/*
 * Keeps the arguments of one Components.LabeledColorButton call and repeats it for the Composer it
 * receives. That Composer's changed value is not read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cast.compose

import androidx.compose.runtime.updateChangedFlags
import aj.Components
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

class LabeledButtonWrapper(
    val text: String,
    val onClick: () -> Unit,
    val label: String,
    val modifier: Modifier,
    val enabled: Boolean,
    val loading: Boolean,
    val checked: Boolean,
    val color: Long,
    val flags: Int,
    val modifierIndex: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Only flags gets bit 0 and goes through updateChangedFlags; modifierIndex is passed raw.
        Components.LabeledColorButton(
            text, onClick, label, modifier, enabled, loading, checked, color, composer,
            updateChangedFlags(flags or 1), modifierIndex
        )
    }
}
