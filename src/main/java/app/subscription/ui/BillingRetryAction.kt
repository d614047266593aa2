/*
 * Runs one of three billing retry outcomes chosen by variant, and every branch ends by calling
 * onDone. Variant 0 re-runs AppHelper.buyCheck on the purchase result. Variant 1 only reports an
 * analytics event picked from the response code. Any other variant re-runs buyCheck and then
 * reports a cancel event.
 */
package app.subscription.ui

import app.analytics2.AnalyticsHub
import di.AppContainer
import app.ui.support.AppHelper

class BillingRetryAction (
    private val purchaseResult: SubscriptionStatus,
    private val onDone: () -> Unit,
    private val variant: Int
) : () -> Unit {

    override fun invoke() {
        when (variant) {
            0 ->{
                AppHelper.buyCheck(purchaseResult)
                onDone()
            }
            1 ->{
                // Billing response codes without a matching event are not reported
                val event = when (purchaseResult.responseCode) {
                    2 -> "service_unavailable_retry"
                    3 -> "billing_unavailable_retry"
                    -1 -> "service_disconnected_retry"
                    -3 -> "svod_retry_timeout_error"
                    6 -> "svod_return_later_server_issue"
                    12 -> "svod_try_payment_network_issue"
                    66 -> "svod_server_failed_retry"
                    else -> null
                }
                if (event != null) {
                    (AppContainer.analytics() as AnalyticsHub).report(event)
                }
                onDone()
            }
            else ->{
                AppHelper.buyCheck(purchaseResult)
                (AppContainer.analytics() as AnalyticsHub)
                    .report("svod_cancel_retry_payment")
                onDone()
            }
        }
    }
}
