package app.subscription.ui

import app.account.usecase.SignUpUseCase
import app.billing.BillingClientHelper
import kotlinx.coroutines.flow.MutableStateFlow

/** The screen state, typed, as the Kotlin pieces of the view model read it. */
@Suppress("UNCHECKED_CAST")
internal val SubscriptionViewModel._state: MutableStateFlow<SubscriptionViewState>
    get() = state as MutableStateFlow<SubscriptionViewState>

/** The profile source whose fetchProfile gives the user's active subscription. */
internal val SubscriptionViewModel.subscriptionRepository: SignUpUseCase
    get() = signUpAction

/** The view model's billing connection, under the name the event handler uses. */
internal val SubscriptionViewModel.billingClient: BillingClientHelper
    get() = billingConnection

/** The app-wide service of type T that the view model's Kotlin pieces reach (the analytics hub). */
internal inline fun <reified T> SubscriptionViewModel.get(): T = di.AppContainer.analytics() as T
