/*
 * Fills a TrackingEvent named app_launch with attributes of the view model's current subscription
 * value; each absent optional field becomes an empty string rather than being left out.
 */
package app.home.viewmodel

import app.analytics2.TrackingEvent
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.Subscription

internal class AppLaunchTracker(private val `$this`: MainViewModel) : (TrackingEvent) -> Unit {
    override fun invoke(it: TrackingEvent) {
        it.name = "app_launch"
        // Each line re-reads subscriptionFlow.value and casts it to Subscription, so a value of
        // any other type, or null, fails the cast and no further fields are set.
        it["subscription_status"] = (`$this`.subscriptionFlow.value as Subscription).status?.value.orEmpty()
        it["subscription_source"] = (`$this`.subscriptionFlow.value as Subscription).source?.name.orEmpty()
        it["package_type"] = PackageType.packageName((`$this`.subscriptionFlow.value as Subscription).packageCode)
        it["payment_period"] = (`$this`.subscriptionFlow.value as Subscription).type?.name.orEmpty()
        it["payment_method"] = (`$this`.subscriptionFlow.value as Subscription).paymentMethod?.value.orEmpty()
        // b2b_subscription uses the payment method's ispName, so it is empty whenever there is no
        // payment method or no ISP name.
        it["b2b_subscription"] = (`$this`.subscriptionFlow.value as Subscription).paymentMethod?.ispName.orEmpty()
        // sign_up_date is sent on every event, and always as an empty string.
        it["sign_up_date"] = ""
        it["last_subscription_date"] = (`$this`.subscriptionFlow.value as Subscription).endDate.orEmpty()
    }
}
