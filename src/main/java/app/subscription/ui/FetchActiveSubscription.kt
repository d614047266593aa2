package app.subscription.ui

import app.analytics2.AnalyticsHub
import app1001.common.domain.model.subscription.PackageType

internal suspend fun SubscriptionViewModel.fetchActiveSubscription(onSuccess: (() -> Unit)?) {

    val state = _state
    val data = subscriptionRepository.fetchProfile()

    data.onSuccess {

        val firstTransaction = it.subscriptions.firstOrNull()

        if (PackageType.valueFor(firstTransaction?.packageCode ?: 0).isFree) {
            while (true) {
                val currentState = state.value

                if (state.compareAndSet(
                        currentState,
                        currentState.copy(
                            isLoading = false,
                            subscriptionStatus = SubscriptionSheetState.ServerErrorRetry,
                            showSubscriptionPaymentStatus = true
                        )
                    )
                ) {
                    break
                }
            }
            return@onSuccess
        }

        onSuccess?.invoke()

        while (true) {
            val currentState = state.value

            if (state.compareAndSet(
                    currentState,
                    currentState.copy(
                        isLoading = false,
                        subscriptionStatus = if (currentState.packageType.isEntertainment) SubscriptionSheetState.WelcomePremium else {
                            if (currentState.packageType.isUltimate) SubscriptionSheetState.UltimatePremiumState
                            else SubscriptionSheetState.PaymentSuccess
                        },
                        showSubscriptionPaymentStatus = true,
                        paymentMethods = it.subscriptions.map { it.paymentMethod?.name }.toString()
                    )
                )
            ) {
                break
            }
        }
        get<AnalyticsHub>().track {
            sendGraphAnalyticsUseCase.text(this@fetchActiveSubscription, firstTransaction)
        }
    }.onFailure {
        while (true) {
            val currentState = state.value

            if (state.compareAndSet(
                    currentState,
                    currentState.copy(
                        isLoading = false,
                        subscriptionStatus = SubscriptionSheetState.ServerErrorRetry,
                        showSubscriptionPaymentStatus = true
                    )
                )
            ) {
                break
            }
        }
    }
}
