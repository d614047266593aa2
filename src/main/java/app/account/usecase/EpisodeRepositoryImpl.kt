package app.account.usecase

import android.support.v4.media.session.m_2
import app1001.common.domain.model.Episode
import app.account2.ContentRepositoryImpl
import app.account2.FavoriteRepositoryImpl
import app.account2.FavoriteAssetsFlow
import app1001.common.domain.model.Asset
import j7.PagedResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class EpisodeRepositoryImpl(
    private val showRepository: FavoriteRepositoryImpl,
    val contentRepository: ContentRepositoryImpl,
    mediaSession: m_2
) : EpisodeRepositoryApi {
    val contentLoader = ContentLoader(mediaSession.c, 24)

    // One lookup per show; falls back to the episode's own title when the show can't be fetched
    suspend fun enrichEpisodes(episodes: List<Episode>): List<Episode> {
        // Every episode is kept, in order; entries are
        // mutated in place.
        val feeds = episodes.map { it.showId }.distinct()
            .associateWith { contentRepository.fetchFeed(it) }
        return episodes.filterIsInstance<Episode>().map { episode ->
            feeds.getValue(episode.showId).onSuccess {
                episode.showTitle = it.title
            }.onFailure {
                episode.showTitle = episode.title
            }
            episode
        }
    }

    /**
     * The continue-watching row (ContainerLoadCoroutine): the user's watched assets, signed in or
     * not (FavoriteAssetsFlow), one page each time they change.
     */
    @Suppress("UNCHECKED_CAST")
    fun getContinueWatching(): Flow<Result<PagedResult>> =
        showRepository.accountRepository.userCredentialsState.map { it.userId }.distinctUntilChanged()
            .transformLatest<String, Any?> { FavoriteAssetsFlow(showRepository).collectWatchedAssets(this, it) }
            .map { Result.success(PagedResult(items = it as List<Asset>)) }
}
