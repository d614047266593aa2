/*
 * Applies a recommendations page result to the detail screen. Success replaces the page's
 * containers with a single grid of recommended shows, and failure is only logged.
 */
package app.content.details

import j7.PagedResult
import app1001.common.domain.model.cms.Container
import kotlinx.coroutines.flow.update
import timber.log.Timber
import kotlin.coroutines.Continuation

/**
 * Implements the suspend function type, so an instance can be passed wherever a suspend (Any?) ->
 * Unit is expected.
 */
internal class RecommendationsLoader(
    private val viewModel: EpisodeViewModel,
) : suspend (Any?) -> Unit {
    /** As EpisodeViewModel.loadContent builds it, the collection step of the recommendations stream. */
    constructor(viewModel: EpisodeViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    /**
     * The cast is unchecked, so the argument must already be a Result of PagedResult.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(result: Any?) = load(result as Result<PagedResult>)

    suspend fun load(result: Result<PagedResult>) {
        val exception = result.exceptionOrNull()
        if (exception == null) {
            // Builds from viewModel.page rather than the page in the current state, and drops any
            // other containers. eventValue carries the current assetId.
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
