package app.account.usecase

import app1001.common.domain.model.Episode
import app1001.common.domain.model.Season
import app1001.common.domain.model.download.DownloadItem
import kotlin.coroutines.Continuation

/**
 * The combine step of SeasonListProvider.observeSeason: each episode of the fetched season takes
 * its watched position from the stored episodes of the show and its download state and progress
 * from the stored downloads. A failed season Result passes through.
 */
class MergeEpisodesWithDownloads(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(season: Any?, stored: Any?, downloads: Any?): Any? {
        val watched = (stored as List<Episode>).associateBy { it.id }
        val downloaded = (downloads as List<DownloadItem>).associateBy { it.id }
        return (season as Result<Season>).map { s ->
            s.copy(episodes = s.episodes.map { episode ->
                val position = watched[episode.id]?.watchedPosition ?: episode.watchedPosition
                val download = downloaded[episode.id]
                if (download == null) episode.copy(watchedPosition = position)
                else episode.copy(watchedPosition = position, state = download.state, downloadProgress = download.downloadProgress)
            })
        }
    }
}
