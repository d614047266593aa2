/*
 * Holds the arguments of one aj.g0_2.L call so that call can be replayed later as a Function2 of a
 * Composer and an Int.
 */
package app.subscription.ui2

import androidx.compose.runtime.Composer

class ConfirmButtonLambda(
    @JvmField val enabled: Boolean,
    @JvmField val onConfirm: () -> Unit,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val loading: Boolean,
    @JvmField val flags: Int,
    @JvmField val caseIndex: Int
) : Function2<Composer, Int, Unit> {
    // Recomposes the button with the captured arguments
    override fun invoke(composer: Composer, i: Int) {
        when (caseIndex) {
            // Bit 0 is forced on before d2, e.g. flags 4 becomes 5. The Int argument i is not
            // used, and caseIndex does not change the call.
            0 -> aj.g0_2.L(enabled, onConfirm, onDismiss, loading, composer, aj.g0_2.d2(flags or 1))
            else -> aj.g0_2.L(enabled, onConfirm, onDismiss, loading, composer, aj.g0_2.d2(flags or 1))
        }
    }
}
