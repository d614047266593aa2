/*
 * Submits a restored Play Billing purchase through billing, tracks the outcome, and then refreshes
 * the profile in either case.
 */
package app.subscription.manage

import app.common.flow.scopeOf
import di.AppContainer
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.launch

suspend fun ManageSubscriptionViewModel.restorePurchase(purchase: Purchase) {
  // Only the first product id is sent, a missing product or order id is sent empty, and the
  // purchase time goes as text.
  val result = billing.submitPurchase(
    purchase.products.firstOrNull() ?: "",
    purchase.purchaseTime.toString(),
    purchase.purchaseToken,
    purchase.orderId ?: "",
    purchase.signature
  )
  if (result.isSuccess) {
    AppContainer.analytics().track { name = "manage_sub_restore_subscription_success" }
    AppContainer.scopeOf(this).launch { refreshActiveSubscription() }
  }
  if (result.exceptionOrNull() != null) {
    AppContainer.analytics().track { name = "manage_sub_restore_subscription_network_failure" }
    AppContainer.scopeOf(this).launch { refreshActiveSubscription() }
  }
}
