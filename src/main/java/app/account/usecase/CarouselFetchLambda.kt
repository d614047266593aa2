/*
 * Fetches one page of a container's query for a carousel and emits it once to the collector,
 * marking whether the page reached the display limit read from config at call time.
 */
package app.account.usecase

import app1001.common.domain.model.cms.Container
import kotlinx.coroutines.flow.FlowCollector
import j7.PagedResult

class CarouselFetchLambda(
    private val repository: EpisodeRepositoryImpl,
    private val container: Container,
    private val limit: Int
) {
    suspend operator fun invoke(
        collector: FlowCollector<Result<PagedResult>>
    ) {

        val query = container.query

        // The limit is read fresh on each invocation, so a config change applies to the next
        // fetch.
        val maxItems =
            repository.contentRepository.configProvider.get().carouselDisplayLimit

        val result = repository.contentRepository.fetchPagedItems(
            query,
            limit,
            maxItems
        )

        // The flag is true when the page is full: with maxItems 20, 20 items give true and 12 give
        // false. A failed Result passes through map untouched.
        collector.emit(
            result.map { PagedResult(it, it.size >= maxItems, limit) }
        )

    }
}
