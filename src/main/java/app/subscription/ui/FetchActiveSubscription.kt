/*
 * Fetches the profile and turns the result into a payment-status state. A missing or free first
 * subscription, like a failed fetch, ends in ServerErrorRetry. A paid one runs onSuccess, picks a
 * premium status, records payment methods and sends analytics. Each state write is a
 * compare-and-set retry loop on _state, and FetchActiveSubscription wraps the call as a suspend
 * lambda over a coroutine scope.
 */
package app.subscription.ui

import app.analytics2.AnalyticsHub
import app1001.common.domain.model.subscription.PackageType

internal suspend fun SubscriptionViewModel.fetchActiveSubscription(onSuccess: (() -> Unit)?) {

    val state = _state
    val data = subscriptionRepository.fetchProfile()

    data.onSuccess {

        val firstTransaction = it?.subscriptions?.firstOrNull()

        // A null profile or empty subscription list falls back to code 0 and still goes through
        // the isFree check; only the first subscription is looked at.
        if (PackageType.valueFor(firstTransaction?.packageCode ?: 0).isFree) {
            while (true) {
                val currentState = state.value

                if (state.compareAndSet(
                        currentState,
                        currentState.copy(
                            isLoading = false,
                            subscriptionStatus = ServerErrorRetry.INSTANCE,
                            showSubscriptionPaymentStatus = true
                        )
                    )
                ) {
                    break
                }
            }
            return@onSuccess
        }

        // The callback runs before the status is written.
        onSuccess?.invoke()

        while (true) {
            val currentState = state.value

            if (state.compareAndSet(
                    currentState,
                    currentState.copy(
                        isLoading = false,
                        subscriptionStatus = if (currentState.packageType.isEntertainment) WelcomePremium.INSTANCE else {
                            if (currentState.packageType.isUltimate) UltimatePremiumState.INSTANCE
                            else PaymentSuccess.INSTANCE
                        },
                        showSubscriptionPaymentStatus = true,
                        paymentMethod = it?.subscriptions.orEmpty().map { it.paymentMethod?.value }.toString()
                    )
                )
            ) {
                break
            }
        }
        // Analytics are sent only on the paid path, after the state write.
        get<AnalyticsHub>().track {
            sendGraphAnalyticsUseCase.text(this@fetchActiveSubscription, firstTransaction)
        }
    }.onFailure {
        // Failure sets the same retry status as the free-package case.
        while (true) {
            val currentState = state.value

            if (state.compareAndSet(
                    currentState,
                    currentState.copy(
                        isLoading = false,
                        subscriptionStatus = ServerErrorRetry.INSTANCE,
                        showSubscriptionPaymentStatus = true
                    )
                )
            ) {
                break
            }
        }
    }
}

/** Fetches the active subscription in the view model's scope (launched by onSubscriptionSuccess). */
class FetchActiveSubscription(
    private val viewModel: SubscriptionViewModel,
    private val onSuccess: (() -> Unit)?,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.fetchActiveSubscription(onSuccess)
}
