package app.episodes.viewmodel

import kotlinx.coroutines.flow.update

/**
 * Helper to load series data via the asset details stream.
 */
internal class SeriesDetailLoader(
    private val viewModel: SeriesViewModel
) {
    suspend fun load() {
        viewModel.uiState.update { it.copy(isLoading = true) }

        // Suspends until the asset stream completes; each emission goes to ListCollector.
        viewModel.assetDetails.getAssetStream(viewModel.urlPath, viewModel.contentId)
            .collect(ListCollector(viewModel))
    }
}
