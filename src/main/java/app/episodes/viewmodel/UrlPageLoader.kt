package app.episodes.viewmodel

import app.account.usecase.fetchPage
import kotlinx.coroutines.flow.update

/**
 * Loads a specific page of results from the data source.
 */
internal class UrlPageLoader(
    private val viewModel: SeriesViewModel,
    private val pageNumber: Int,
    private val pageSize: Int
) {
    suspend fun load() {
        viewModel.uiState.update { it.copy(isLoading = true) }

        // Suspends until the page flow completes; each emission goes to RemoteSourceCollector.
        viewModel.dataSource.fetchPage(viewModel.urlPath, pageNumber, pageSize)
            .collect(RemoteSourceCollector(viewModel))
    }
}
