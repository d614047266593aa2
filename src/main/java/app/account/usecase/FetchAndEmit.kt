package app.account.usecase

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The body of SeasonListProvider.observeSeason's season flow: fetches the show and emits the
 * season with the given id as one Result; a season the show doesn't have gives a failed Result.
 */
class FetchAndEmit(
    private val provider: SeasonListProvider,
    private val showId: String,
    private val seasonId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: Any?) {
        val season = provider.repository.fetchFeed(showId).mapCatching { show ->
            show.seasons.first { it.id == seasonId }
        }
        (collector as FlowCollector<Any?>).emit(season)
    }
}
