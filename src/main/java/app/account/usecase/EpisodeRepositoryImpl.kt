package app.account.usecase

import android.support.v4.media.session.m_2
import app1001.common.domain.model.Episode
import app.account2.ContentRepositoryImpl
import app.account2.FavoriteRepositoryImpl

class EpisodeRepositoryImpl(
    private val showRepository: FavoriteRepositoryImpl,
    val contentRepository: ContentRepositoryImpl,
    mediaSession: m_2
) : EpisodeRepositoryApi {
    val contentLoader = ContentLoader(mediaSession.c, 24)

    // One lookup per show; falls back to the episode's own title when the show can't be fetched
    suspend fun enrichEpisodes(episodes: List<Episode>): List<Episode> {
        // Keeps only the first episode per show id, so the result can be shorter; entries are
        // mutated in place.
        return episodes.filterIsInstance<Episode>().distinctBy { it.showId }.map { episode ->
            contentRepository.fetchFeed(episode.showId).onSuccess {
                episode.showTitle = it.title
            }.onFailure {
                episode.showTitle = episode.title
            }
            episode
        }
    }
}
