/*
 * Holds the arguments of one PackagePicker call, namely the package type, the selection state and
 * two callbacks, so the call can be replayed later from a Composer and an Int.
 */
package app.subscription.ui2

import app1001.common.domain.model.subscription.PackageType
import androidx.compose.runtime.Composer

class PackagePickerLambda(
    @JvmField val packageType: PackageType,
    @JvmField val selected: Boolean,
    @JvmField val onSelect: () -> Unit,
    @JvmField val onConfirm: () -> Unit,
    @JvmField val flags: Int,
    @JvmField val caseIndex: Int
) : Function2<Composer, Int, Unit> {
    // Recomposes the package picker with the captured arguments
    override fun invoke(composer: Composer, i: Int) {
        when (caseIndex) {
            // flags or 1 forces bit 0 before d2, e.g. 2 becomes 3. Both branches make the same
            // call, and i is not used.
            0 -> PackagePicker(packageType, selected, onSelect, onConfirm, composer, aj.g0_2.d2(flags or 1))
            else -> PackagePicker(packageType, selected, onSelect, onConfirm, composer, aj.g0_2.d2(flags or 1))
        }
    }
}
