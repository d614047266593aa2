package app.home.cms

import app.browse.ContainerState
import app.home.viewmodel.ContainersViewState
import app1001.common.domain.model.cms.Container
import kotlinx.coroutines.flow.FlowCollector

/**
 * Writes ContainerListViewModel's page state from its rows' states each time one changes
 * (ContainerItemsCollector): the rule of app/bridge/ActionCollector's last case (out of the
 * build), which writes it as `viewState`; the view model's field is `loadState`.
 */
internal class ActionCollector(
    private val viewModel: ContainerListViewModel,
) : FlowCollector<Array<ContainerState>> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Array<ContainerState>) {
        // An empty list makes both flags true, because all() on no items is true. Two
        // errored results make allFetchEventsNotSuccess true and isEmpty false.
        val fetchEvents = value.toList()
        val allFetchEventsNotSuccess = fetchEvents.all { it.isError }
        val isEmpty = fetchEvents.isEmpty() ||
            fetchEvents.all { it.items.isEmpty() && !it.isLoading && !it.isError }
        val isHero = (viewModel.containers.firstOrNull() as Container?)?.template is Container.Template.Hero
        // The hero counts as empty once the first result has stopped loading and either
        // failed or has no items.
        val isHeroEmpty = fetchEvents.firstOrNull()
            ?.let { !it.isLoading && (it.isError || it.items.isEmpty()) } ?: false
        val updateState = ContainersViewState(
            !allFetchEventsNotSuccess && !isEmpty && isHero && isHeroEmpty,
            allFetchEventsNotSuccess,
            isEmpty,
            3
        )
        (viewModel.loadState as kotlinx.coroutines.flow.MutableStateFlow<ContainersViewState>).value = updateState
    }
}
