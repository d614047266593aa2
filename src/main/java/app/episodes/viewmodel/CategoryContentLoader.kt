package app.episodes.viewmodel

import app.account.usecase.ContentFavoritesUseCase
import app.account.usecase.TrailerProvider
import app1001.common.domain.model.Category
import kotlinx.coroutines.flow.update

/**
 * Loads one page of items within a category; SHOW categories come from their own source.
 */
internal class CategoryContentLoader(
    private val viewModel: CategoryViewModel,
    private val page: Int
) {
    suspend fun load() {
        viewModel.uiState.update { it.copy(isLoading = true) }

        val flow = if (viewModel.categoryType == Category.Type.SHOW) {
            // Throws ClassCastException if assetsSource is not a TrailerProvider; the other branch
            // likewise requires itemsSource to be a ContentFavoritesUseCase.
            val provider = viewModel.assetsSource as TrailerProvider
            provider.fetchNextBatch(viewModel.categoryId, page)
        } else {
            val useCase = viewModel.itemsSource as ContentFavoritesUseCase
            useCase.invoke(viewModel.categoryId, page)
        }

        // Suspends until the page flow completes.
        flow.collect(CategoryFlowCollector(viewModel))
    }
}
