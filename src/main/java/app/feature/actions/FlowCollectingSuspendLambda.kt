/*
 * Collects the view model's events through an EventCollector wrapping onCollected, suspending for
 * as long as the collection runs.
 */
package app.feature.actions

import app.password.CreatePasswordViewModel
import collectors.EventCollector
import kotlinx.coroutines.CoroutineScope

/** Collects the create-password view model's event flow. */
class FlowCollectingSuspendLambda(
    val viewModel: CreatePasswordViewModel,
    val onCollected: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val events = viewModel.events
        events.collect(EventCollector(onCollected, 2))
    }
}
