package app.subscription.ui

import app.account.usecase.ContentSource
import app.account.usecase.SignUpUseCase
import app.analytics2.TrackingEvent
import app.billing.BillingClientHelper
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.Subscription
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient.BillingResponseCode
import errors.BillingError
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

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
    /** Names the event and adds the package, plan, price and payment method of [transaction], as texts (the trackers take texts). */
    fun text(viewModel: SubscriptionViewModel, transaction: Subscription?) {
        event.name = "subscription_purchase_success"
        event.put("package_type", PackageType.packageName(transaction?.packageCode ?: 0))
        event.put("plan", transaction?.code.orEmpty())
        event.put("price", transaction?.priceCharged?.toString().orEmpty())
        event.put("currency", transaction?.currencyCode.orEmpty())
        event.put("payment_method", viewModel._state.value.paymentMethod.orEmpty())
    }
}

/** The purchase writer of the event being set up, as the success path of fetchActiveSubscription uses it. */
internal val TrackingEvent.sendGraphAnalyticsUseCase: PurchaseEventWriter
    get() = PurchaseEventWriter(this)

/** The entitlement source that redeems vouchers (the graph's AccountEntitlementUseCase). */
internal fun SubscriptionViewModel.getPackageRepository(): app.account.usecase.DownloadRepositoryAdapter = downloadRepository

/** The screen's actions under the name the event handler gives them. */
internal typealias SubscriptionEvent = SubscriptionAction

/** The screen state, typed, under the name the event handler reads it by. */
internal fun SubscriptionViewModel.getStateFlow(): kotlinx.coroutines.flow.StateFlow<SubscriptionViewState> = state

/** The configuration source whose plans screen (androidSubscriptionPlansScreenV2) lists the plans. */
internal val SubscriptionViewModel.configurationProvider: app.account.usecase.ConfigurationProvider
    get() = configurationSource

/** The signed-in user's local data, under the name the event handler uses. */
internal val SubscriptionViewModel.userRepository: i7.LocalUserAuthDataSource
    get() = userAuthDataSource

/** Whether a user is signed in, as the event handler asks it. */
internal fun i7.LocalUserAuthDataSource.isLoggedIn(): Boolean = isLoggedIn

/** Hands a navigation request (e.g. to the login screen) to the screen through the effect channel. */
internal fun SubscriptionViewModel.emit(event: NavigationEvent) {
    valueChannel.trySend(event)
}

/** The subscription source that claims the ISP plan for an eligible ISP user. */
internal fun SubscriptionViewModel.getProductRepository(): ContentSource = contentLookup

/** The navigation requests the view model hands to its screen (login, success), one at a time. */
internal val SubscriptionViewModel.events: kotlinx.coroutines.flow.Flow<Any?>
    get() = valueChannel.receiveAsFlow()

/** Collects the billing connection's failures for as long as the view model lives (started by its constructor). */
fun SubscriptionViewModel.collectBillingErrors() {
    billingConnection.errorFlow.onEach { showBillingError(it) }.launchIn(viewModelScope)
}

/**
 * A purchase that Play Billing refused (no billing service, product not found, network ...) ends
 * the loading and shows the payment result sheet: the network sheet for connection codes, the
 * payment-failed sheet with the code otherwise; a user's own cancel only ends the loading. Errors
 * while no purchase is under way (the connection's setup) change nothing.
 */
internal fun SubscriptionViewModel.showBillingError(error: BillingError) {
    val code = error.responseCode
    _state.update { state ->
        when {
            !state.isLoading -> state
            code == BillingResponseCode.USER_CANCELED -> state.copy(isLoading = false)
            else -> state.copy(
                isLoading = false,
                showSubscriptionPaymentStatus = true,
                subscriptionStatus = when (code) {
                    BillingResponseCode.NETWORK_ERROR, BillingResponseCode.SERVICE_TIMEOUT,
                    BillingResponseCode.SERVICE_DISCONNECTED, BillingResponseCode.SERVICE_UNAVAILABLE -> NetworkPaymentError(code)
                    else -> PaymentFailed(code)
                },
            )
        }
    }
}
