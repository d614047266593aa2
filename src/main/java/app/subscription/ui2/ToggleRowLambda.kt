/*
 * Captures the arguments of one ToggleRow call in a (Composer, Int) -> Unit object, so the row can
 * be composed again later with the same label, callbacks, modifier and flags.
 */
package app.subscription.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.compose.ComposeFunctions

class ToggleRowLambda(
    private val enabled: Boolean,
    private val label: String,
    private val onClick: () -> Unit,
    private val onValueChange: (Boolean) -> Unit,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val variant: Int
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, asReversed: Int) {
        // Bit 1 is ORed into the captured changed flags before updateChangedFlags runs, while
        // defaultFlags are passed on unchanged.
        ToggleRow(
            enabled,
            label,
            onClick,
            onValueChange,
            modifier,
            composer,
            ComposeFunctions.updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
