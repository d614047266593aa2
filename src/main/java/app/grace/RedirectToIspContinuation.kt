/*
 * Reads the ISP name from the subscription currently in state and asks verifyCodeUseCase for a
 * URL. On success it emits a NavigateToIspApp effect with that URL, and on failure it only logs.
 * RedirectToIspContinuation exposes this as a suspend (CoroutineScope) -> Unit.
 */
package app.grace

import timber.log.Timber

private suspend fun SubscriptionPlanViewModel.redirectToIsp() {
    val subscription = state.value.subscription
    val ispName = subscription?.paymentMethod?.ispName?:""

    verifyCodeUseCase(ispName).onSuccess { url ->
        sendEffect(NavigateToIspApp(url))
    }.onFailure { error ->
        Timber.d(error, "ISP redirection failed")
    }
}

/** Sends the user to the ISP's app (launched by SubscriptionPlanViewModel.onEvent). */
class RedirectToIspContinuation(
    private val viewModel: SubscriptionPlanViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.redirectToIsp()
}
