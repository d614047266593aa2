package app.ui.dialog

import android.content.Context
import androidx.compose.runtime.MutableState
import app.nav.destinations.AssetNavigator
import app1001.common.domain.model.subscription.IspSubscriptionState

/**
 * Runs after the ISP premium dialog's buttons: closes the dialog ([variant] 2; the scaffold's
 * only use) by clearing its flag in [ispSubscriptionState].
 */
class IspDialogAction(
    private val destination: AssetNavigator,
    private val onNavigate: (Any?) -> Unit,
    private val appContext: Context,
    private val ispSubscriptionState: MutableState<IspSubscriptionState>,
    private val dialogState: MutableState<*>,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        ispSubscriptionState.value = ispSubscriptionState.value.copy(showIspPremiumDialog = false)
    }
}
