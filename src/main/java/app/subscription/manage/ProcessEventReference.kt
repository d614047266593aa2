/*
 * Handles manage-subscription events, and only RestoreSubscription has any effect.
 */
package app.subscription.manage

import app.common.flow.scopeOf
import di.AppContainer
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProcessEventReference(private val receiver: ManageSubscriptionViewModel) :
  (ManageSubscriptionEvent) -> Unit {
  override fun invoke(event: ManageSubscriptionEvent) {
    if (event == RestoreSubscription.instance) {
      AppContainer.analytics().track { name = "manage_sub_restore_subscription" }
      val purchase = receiver.state.value.unAcknowledgedPurchases
      // Without an unacknowledged purchase, only the analytics event happens. Otherwise the
      // restoring dialog is shown before restorePurchase is launched in the view model's scope.
      if (purchase != null) {
        receiver.state.update { it.copy(showSubscriptionRestoringDialog = true) }
        AppContainer.scopeOf(receiver).launch { receiver.restorePurchase(purchase) }
      }
    }
  }
}
