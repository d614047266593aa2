/*
 * Fetches the profile and, only when the fetch succeeds, publishes its first subscription to
 * activeSubscriptionFlow, then launches GetSubscriptionDetailsContinuation in the view model's
 * scope.
 */
package app.home.viewmodel

import di.AppContainer
import app1001.common.domain.model.subscription.Subscription
import kotlinx.coroutines.launch

internal class ActiveSubscriptionCoroutine(private val viewModel: MainViewModel) {

    suspend operator fun invoke() {
        viewModel.subscriptionRepository.fetchProfile().onSuccess { subs ->
            val sub = subs.subscriptions.firstOrNull() ?: Subscription()
            viewModel.activeSubscriptionFlow.value = sub
            val viewModel = viewModel
            val scope = AppContainer.scopeOf(viewModel)
            scope.launch(block = { GetSubscriptionDetailsContinuation(viewModel).invoke() })
        }
    }
}
