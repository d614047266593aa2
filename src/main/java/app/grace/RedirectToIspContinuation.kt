package app.grace

import timber.log.Timber

private suspend fun SubscriptionPlanViewModel.redirectToIsp() {
    val subscription = state.value.subscription
    // A missing subscription or ISP name is passed on as an empty string.
    val ispName = subscription?.paymentMethod?.ispName?:""

    // A failure is only logged, and no navigation effect is sent.
    verifyCodeUseCase(ispName).onSuccess { url ->
        sendEffect(NavigateToIspApp(url))
    }.onFailure { error ->
        Timber.d(error, "ISP redirection failed")
    }
}
