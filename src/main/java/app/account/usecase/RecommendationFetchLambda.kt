/*
 * Fetches the current user's assets for a container's recommendation id and emits the repository's
 * Result to the collector once.
 */
package app.account.usecase

import app1001.common.domain.model.cms.Container
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import j7.PagedResult

class RecommendationFetchLambda(
    private val repository: EpisodeRepositoryImpl,
    private val container: Container
) {
    suspend operator fun invoke(
        collector: FlowCollector<Result<PagedResult>>
    ) {

        // Only the first value from contentLoader is used. A null falls back to an empty string,
        // so the fetch still runs.
        val userId = repository.contentLoader.first() ?: ""

        val result = repository.contentRepository.fetchUserAssets(
            container.recommendationId,
            userId
        )

        collector.emit(
            result
        )

    }
}
