package app.episodes.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Helper to load series data via the asset details stream.
 */
internal class SeriesDetailLoader(
    private val viewModel: SeriesViewModel
) : suspend (CoroutineScope) -> Unit {
    /** As LoadSectionLambda launches it; launch gives the continuation. */
    constructor(viewModel: SeriesViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.update { it.copy(isLoading = true) }

        // Suspends until the asset stream completes; each emission goes to ListCollector.
        viewModel.assetDetails.getAssetStream(viewModel.urlPath, viewModel.contentId)
            .collect(ListCollector(viewModel))
    }
}
