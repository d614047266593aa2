package app.episodes.viewmodel

import kotlinx.coroutines.flow.update

/**
 * Loads the items provided by the watch progress use case.
 */
internal class RemoteSourceLoader(
    private val viewModel: SeriesViewModel
) {
    suspend fun load() {
        // Set first so loading shows before the use case's first emission.
        viewModel.uiState.update { it.copy(isLoading = true) }

        viewModel.watchProgressUseCase()
            .collect(AssetsCollector(viewModel))
    }
}
