package app.episodes.viewmodel

import app.account.usecase.ContentFavoritesUseCase
import app.account.usecase.TrailerProvider
import app.account.usecase.fetchNextBatch
import app.account.usecase.invoke
import app1001.common.domain.model.Category
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Loads one page of items within a category; SHOW categories come from their own source.
 */
internal class CategoryContentLoader(
    private val viewModel: CategoryViewModel,
    private val page: Int
) : suspend (CoroutineScope) -> Unit {
    /** As InitCategoryLambda and CategoryViewModel.onAction launch it; launch gives the continuation. */
    constructor(viewModel: CategoryViewModel, page: Int, continuation: Continuation<*>?) : this(viewModel, page)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.update { it.copy(isLoading = true) }

        val flow = if (viewModel.categoryType == Category.Type.SHOW) {
            // Throws ClassCastException if itemsSource is not a TrailerProvider; the other branch
            // likewise requires assetsSource to be a ContentFavoritesUseCase.
            val provider = viewModel.itemsSource as TrailerProvider
            provider.fetchNextBatch(viewModel.categoryId, page)
        } else {
            val useCase = viewModel.assetsSource as ContentFavoritesUseCase
            useCase.invoke(viewModel.categoryId, page)
        }

        // Suspends until the page flow completes.
        flow.collect(CategoryFlowCollector(viewModel))
    }
}
