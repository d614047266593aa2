/*
 * Fetches one page of tiles for a query at the given offset and limit. It emits the repository's
 * Result unchanged to the collector, whether it is a success or a failure.
 */
package app.account.usecase

import kotlinx.coroutines.flow.FlowCollector

class PagedFetchLambda(
    private val repository: ContentProviderAdapter,
    private val query: String,
    private val offset: Int,
    private val limit: Int
) {
    suspend operator fun invoke(
        collector: FlowCollector<Result<List<TileBaseStyle>>>
    ) {

        val result = repository.contentRepository.fetchPagedItems(
            query,
            offset,
            limit
        )

        collector.emit(
            result
        )

    }
}
