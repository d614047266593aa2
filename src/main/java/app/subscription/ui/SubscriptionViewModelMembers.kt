package app.subscription.ui

import app.account.usecase.ContentSource
import app.account.usecase.SignUpUseCase
import app.analytics2.TrackingEvent
import app.billing.BillingClientHelper
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.Subscription
import kotlinx.coroutines.flow.MutableStateFlow

/** The screen state, typed, as the Kotlin pieces of the view model read it. */
@Suppress("UNCHECKED_CAST")
internal val SubscriptionViewModel._state: MutableStateFlow<SubscriptionViewState>
    get() = state as MutableStateFlow<SubscriptionViewState>

/** The profile source whose fetchProfile gives the user's active subscription. */
internal val SubscriptionViewModel.subscriptionRepository: SignUpUseCase
    get() = signUpAction

/** The subscription details source that activates store purchases on the server. */
internal val SubscriptionViewModel.planRepository: ContentSource
    get() = contentQuery

/** The view model's billing connection, under the name the event handler uses. */
internal val SubscriptionViewModel.billingClient: BillingClientHelper
    get() = billingConnection

/** The app-wide service of type T that the view model's Kotlin pieces reach (the analytics hub). */
internal inline fun <reified T> SubscriptionViewModel.get(): T = di.AppContainer.analytics() as T

/** Fills a tracking event with the subscription that the server confirmed after a purchase. */
internal class PurchaseEventWriter(private val event: TrackingEvent) {
    /** Names the event and adds the package, plan, price and payment method of [transaction]. */
    fun text(viewModel: SubscriptionViewModel, transaction: Subscription?) {
        event.name = "subscription_purchase_success"
        event.put("package_type", PackageType.packageName(transaction?.packageCode ?: 0))
        event.put("plan", transaction?.code.orEmpty())
        event.put("price", transaction?.priceCharged)
        event.put("currency", transaction?.currencyCode.orEmpty())
        event.put("payment_method", viewModel._state.value.paymentMethod.orEmpty())
    }
}

/** The purchase writer of the event being set up, as the success path of fetchActiveSubscription uses it. */
internal val TrackingEvent.sendGraphAnalyticsUseCase: PurchaseEventWriter
    get() = PurchaseEventWriter(this)

/** The entitlement source that redeems vouchers (the graph's AccountEntitlementUseCase). */
internal fun SubscriptionViewModel.getPackageRepository(): app.account.usecase.DownloadRepositoryAdapter = downloadRepository
