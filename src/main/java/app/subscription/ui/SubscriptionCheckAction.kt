/*
 * Click handler for a subscription check, with an order that matters. It does nothing while
 * loading and calls onNotLoggedIn when not subscribed. Otherwise it calls onSuccess only if
 * purchaseResult's class matches the requested package type, and on a mismatch it calls onFailure
 * and then AppHelper.buyCheck.
 */
package app.subscription.ui

import app.ui.support.AppHelper
import app1001.common.domain.model.subscription.PackageType

class SubscriptionCheckAction (
    private val isLoading: Boolean,
    private val isSubscribed: Boolean,
    private val onNotLoggedIn: () -> Unit,
    private val purchaseResult: SubscriptionStatus?,
    private val subscriptionType: PackageType,
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit
) : () -> Unit {

    override fun invoke() {
        if (isLoading) return
        if (!isSubscribed) {
            onNotLoggedIn()
            return
        }
        // Entertainment is tested before Ultimate, so a type answering both expects
        // EntertainmentSubscription; a null purchaseResult never matches.
        val correctType = when {
            subscriptionType.isEntertainment() -> purchaseResult is EntertainmentSubscription
            subscriptionType.isUltimate() -> purchaseResult is UltimateSubscription
            else -> purchaseResult is ZeroSubscription
        }
        if (correctType) {
            onSuccess()
        } else {
            onFailure()
            AppHelper.buyCheck(purchaseResult)
        }
    }
}
