/*
 * Keeps the arguments of one Components.LabeledButton call and repeats it with the Composer it is
 * given. flags gets bit 0 and goes through updateChangedFlags, while modifierIndex is passed raw.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cast.compose

import androidx.compose.runtime.updateChangedFlags
import aj.Components
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

class TextFieldWrapper(
    val value: String,
    val onValueChange: () -> Unit,
    val label: String,
    val modifier: Modifier,
    val enabled: Boolean,
    val readOnly: Boolean,
    val singleLine: Boolean,
    val flags: Int,
    val modifierIndex: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        Components.LabeledButton(
            value, onValueChange, label, modifier, enabled, readOnly, singleLine, composer,
            updateChangedFlags(flags or 1), modifierIndex
        )
    }
}
