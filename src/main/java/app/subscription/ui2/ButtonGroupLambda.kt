/*
 * Wraps one ButtonGroup call in a (Composer, Int) -> Unit object that holds its arguments, so the
 * same button group can be composed again later with identical values.
 */
package app.subscription.ui2

import androidx.compose.runtime.Composer
import app.ui.compose.ComposeFunctions

class ButtonGroupLambda(
    private val checked: Boolean,
    private val onCancel: () -> Unit,
    private val onSkip: () -> Unit,
    private val onRate: () -> Unit,
    private val showSkip: Boolean,
    private val changedFlags: Int,
    private val variant: Int
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, asReversed: Int) {
        // Bit 1 is ORed into the captured changed flags before they go through updateChangedFlags.
        ButtonGroup(
            checked,
            onCancel,
            onSkip,
            onRate,
            showSkip,
            composer,
            ComposeFunctions.updateChangedFlags(changedFlags or 1)
        )
    }
}
