package app.content.details

import j7.PagedResult
import app1001.common.domain.model.cms.Container
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class RecommendationsLoader(
    private val viewModel: EpisodeViewModel,
) {
    /**
     * On success, the page's containers are replaced by a single recommendations grid titled after
     * the page, and any previous containers are dropped. On failure the error is only logged and
     * uiState is left unchanged.
     */
    suspend fun load(result: Result<PagedResult>) {
        val exception = result.exceptionOrNull()
        if (exception == null) {
            viewModel.uiState.update {
                it.copy(
                    page = viewModel.page.copy(
                        containers = listOf(
                            Container(
                                viewModel.page.title,
                                template = Container.Template.Grid(Container.ItemType.ShowRecommendations),
                                items = result.getOrThrow().items,
                                eventValue = viewModel.assetId
                            )
                        )
                    )
                )
            }
        } else {
            Timber.d(exception)
        }
    }
}
