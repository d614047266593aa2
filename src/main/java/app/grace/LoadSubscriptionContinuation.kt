/*
 * Fetches the profile, stores its first subscription in state, starts the grace-period computation
 * for it and clears the loading flag. On failure, both the subscription and the loading flag are
 * cleared. LoadSubscriptionContinuation wraps this as a suspend (CoroutineScope) -> Unit.
 */
package app.grace

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

private suspend fun SubscriptionPlanViewModel.loadSubscription() {
    fetchProfileUseCase().onSuccess { activeSubscription ->
        state.update { it.copy(subscription = activeSubscription?.subscriptions?.firstOrNull()) }
        val subscription = activeSubscription?.subscriptions?.firstOrNull()
        // The grace status is computed in a separate coroutine, so isLoading may turn false before
        // gracePeriodStatus is written.
        viewModelScope.launch {
            computeGracePeriod(subscription)
        }
        state.update { it.copy(isLoading = false) }
    }.onFailure { error ->
        state.update { it.copy(subscription = null, isLoading = false) }
        // Failures are only logged at debug level, and no effect reaches the user.
        Timber.d(error)
    }
}

/** Loads the subscription in the view model's scope (launched by SubscriptionPlanViewModel). */
class LoadSubscriptionContinuation(
    private val viewModel: SubscriptionPlanViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.loadSubscription()
}
