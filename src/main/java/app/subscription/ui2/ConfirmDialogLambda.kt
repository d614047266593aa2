/*
 * Stores the visibility flag and both callbacks for m5.i_2.Z and replays that call whenever invoke
 * runs, whatever caseIndex holds.
 */
package app.subscription.ui2

import androidx.compose.runtime.Composer

class ConfirmDialogLambda(
    @JvmField val visible: Boolean,
    @JvmField val onConfirm: () -> Unit,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val flags: Int,
    @JvmField val caseIndex: Int
) : Function2<Composer, Int, Unit> {
    // Recomposes the dialog with the captured arguments
    override fun invoke(composer: Composer, i: Int) {
        when (caseIndex) {
            // flags or 1 turns on bit 0 before d2 receives it, e.g. 6 becomes 7, and flags 7 stays
            // 7.
            0 -> m5.i_2.Z(visible, onConfirm, onDismiss, composer, aj.g0_2.d2(flags or 1))
            else -> m5.i_2.Z(visible, onConfirm, onDismiss, composer, aj.g0_2.d2(flags or 1))
        }
    }
}
