package app.content.details

import app.account.usecase.SeasonListProvider
import app1001.common.domain.model.Season
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext

/**
 * EpisodeViewModel.selectSeason's work: loads the episodes of [season] (the season's flow of
 * SeasonListProvider, with their progress and downloads) and hands each result to
 * ContentActionsCollector, which puts them into the state and rebuilds the actions, or restores
 * [previousSeason] when the load fails. A later selection stops this one's collection.
 */
class SelectSeasonAction(
    private val viewModel: EpisodeViewModel,
    private val season: Season,
    private val previousSeason: Season,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        val job = coroutineContext[Job]
        viewModel.seasonJob?.takeIf { it !== job }?.cancel()
        viewModel.seasonJob = job
        val collector = ContentActionsCollector(viewModel, previousSeason)
        (viewModel.playbackRepository as SeasonListProvider).observeSeason(viewModel.showId, season.id).collect { result ->
            @Suppress("UNCHECKED_CAST")
            collector.emit((result as Result<Season>).map { it.episodes })
        }
    }
}
