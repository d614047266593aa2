/*
 * Merges the flows of every container state held by the view model into one flow of state arrays
 * and hands each array to an ActionCollector.
 */
package app.home.cms

import kotlinx.coroutines.flow.combine
import app.browse.ContainerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

internal class ContainerItemsCollector(
    private val viewModel: ContainerListViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** As ContainerListViewModel launches it (the completion is the launch's). */
    constructor(viewModel: ContainerListViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * The flow list is taken from containerStates once, when run starts, so containers added later
     * are not merged. Combine emits only after every flow has produced a value, and after that it
     * emits on each change.
     */
    suspend fun run() =
        combine(viewModel.containerStates.values.map { it as Flow<ContainerState> }) { it }
            .collect(ActionCollector(viewModel))
}
