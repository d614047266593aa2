/*
 * Sends a Play Billing purchase to the plan repository for server checking and reports the outcome
 * to analytics. onSubscriptionSuccess is called either way, with LogSubscriptionAction only on
 * success. VerifyPurchase wraps this as a suspend lambda over a coroutine scope.
 */
package app.subscription.ui

import app.analytics2.AnalyticsHub
import app.cast.coroutine.ActionLambda.Companion.LogSubscriptionAction
import com.android.billingclient.api.Purchase

internal suspend fun SubscriptionViewModel.verifyPurchase(purchase: Purchase) {

    // Only the first SKU is sent, and a purchase with none sends an empty plan.
    val sku = purchase.skus.firstOrNull().orEmpty()
    // The expiry field carries the purchase time in epoch milliseconds, as text.
    val expiryTime = purchase.purchaseTime.toString()
    val purchaseToken = purchase.purchaseToken
    // A null order id is sent as an empty string.
    val orderId = purchase.orderId.orEmpty()

    val result = planRepository.submitPurchase(
        plan = sku,
        expiry = expiryTime,
        purchaseToken = purchaseToken,
        orderId = orderId,
        signature = purchase.signature
    )
    result.onSuccess {
        get<AnalyticsHub>().report("svod_server_success")
        onSubscriptionSuccess(LogSubscriptionAction)

    }.onFailure {
        get<AnalyticsHub>().report("svod_server_failed")
        onSubscriptionSuccess(null)
    }

}

/** Verifies the purchase with the server in the view model's scope (launched by HandlePurchases). */
class VerifyPurchase(
    private val viewModel: SubscriptionViewModel,
    private val purchase: Purchase,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.verifyPurchase(purchase)
}
