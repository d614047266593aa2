package app.episodes.viewmodel

import app1001.common.domain.model.Asset
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Show
import app1001.common.domain.model.cms.Container
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Takes a page of a see-all query (UrlPageLoader) into the state, as AssetsCollector takes a
 * PagedResult: the page's items after the held ones, the offset where the next page starts, more
 * pages while the page is full, the asset type of its first item and the grid of the section's
 * layout; a failure keeps all but sets the error (mask 243).
 */
internal class RemoteSourceCollector(private val viewModel: SeriesViewModel) : FlowCollector<Result<List<Asset>>> {
    override suspend fun emit(value: Result<List<Asset>>) {
        val items = value.getOrNull()
        viewModel.uiState.update { state ->
            if (items == null) {
                CategoryDataState.copy(state, null, false, true, 0, false, null, null, 243)
            } else {
                val assetType = if (items.firstOrNull().let { it is Show || it is Episode }) AssetType.SHOW else AssetType.MOVIE
                val layout = ContainerLayout.entries.firstOrNull { it.name == viewModel.containerType } ?: ContainerLayout.CATEGORY
                val itemType = when (layout) {
                    ContainerLayout.PORTRAIT -> Container.ItemType.Portrait
                    ContainerLayout.CATEGORY, ContainerLayout.CONTINUE_WATCHING -> Container.ItemType.Category
                    else -> Container.ItemType.Wide
                }
                val all = (state.items as List<*>) + items
                CategoryDataState.copy(state, all, false, false, all.size, items.size >= SeriesViewModel.PAGE_SIZE,
                    assetType, Container.Template.Grid(itemType), 1)
            }
        }
    }
}
