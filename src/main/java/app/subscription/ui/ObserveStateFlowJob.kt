/*
 * Collects the view model's event stream and routes each event to one of two callbacks:
 * GoToLoginScreen runs onCollect and every other event runs onComplete. The collection suspends
 * the coroutine until the flow ends or the scope is cancelled.
 */
package app.subscription.ui

import kotlinx.coroutines.CoroutineScope

internal class ObserveStateFlowJob(
    private val viewModel: SubscriptionViewModel,
    private val onCollect: () -> Unit,
    private val onComplete: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.events.collect { event ->
            if (event == GoToLoginScreen.INSTANCE) {
                onCollect()
            } else {
                onComplete()
            }
        }
    }
}
