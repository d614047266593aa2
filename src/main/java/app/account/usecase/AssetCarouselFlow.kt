/*
 * Filters each incoming asset list and forwards it downstream as one successful page, keeping
 * every non-episode asset and only those episodes the episode repository resolves as available.
 */
package app.account.usecase

import app1001.common.domain.model.Asset
import app1001.common.domain.model.Episode
import kotlinx.coroutines.flow.FlowCollector
import j7.PagedResult

internal class AssetCarouselFlow(
    private val collector: FlowCollector<Result<Any?>>,
    internal val episodeRepository: EpisodeRepositoryImpl,
) : FlowCollector<List<Asset>> {

    override suspend fun emit(value: List<Asset>) {
        val availableEpisodes = episodeRepository.resolveAvailableEpisodes(value)
        // Non-episode assets always pass; episodes only when they are in the resolved set
        val data = value.filter { asset -> asset !is Episode || availableEpisodes.contains(asset) }
        // hasMoreItems compares the kept count with the configured carouselDisplayLimit: with a
        // limit of 10, 10 kept items give true and 9 give false.
        collector.emit(
            Result.success(
                PagedResult(
                    nextOffset = 0,
                    data = data,
                    hasMoreItems = data.size >= episodeRepository.contentRepository.configProvider.loadConfiguration().carouselDisplayLimit,
                )
            )
        )
    }
}
