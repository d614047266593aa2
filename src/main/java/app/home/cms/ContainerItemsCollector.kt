package app.home.cms

import kotlinx.coroutines.flow.combine

internal class ContainerItemsCollector(
    private val viewModel: ContainerListViewModel,
) {
    /**
     * Emits once every state has a value. The state list is fixed when collection starts.
     */
    suspend fun run() =
        combine(viewModel.containerStates.values.toList()) { it }
            .collect(ActionCollector(viewModel))
}
