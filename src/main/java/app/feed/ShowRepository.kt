/*
 * Fetches show, page, asset and video data from a BrightcoveApi client and maps it into Show
 * domain objects, running the work on the injected dispatcher. Each public method returns a Result
 * built by runCatchingWithLog. The API client and ShowCache are created lazily from the same media
 * session on first use. Show assembly takes two requests: the video first, then its season's
 * videos as episodes.
 */
package app.feed

import android.support.v4.media.session.f0_2
import app1001.common.domain.model.Show
import app.flow.emit.AppConfigRepository
import i7.LocalUserAuthDataSource
import app.flow.emit.PreferencesRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.brightcove.BrightcoveApi
import o8.AssetMapper
import app.content.ContentMapper

internal class ShowRepository(
    private val dispatcher: CoroutineDispatcher,
    private val mediaSession: f0_2,
    private val showStore: PreferencesRepository,
    private val authStore: AppConfigRepository,
    private val assetToDomainMapper: AssetMapper,
    private val resultToDomainMapper: ContentMapper,
    private val localUserAuthDataSource: LocalUserAuthDataSource,
) {
    /**
     * Built on first access, so constructing the repository makes no client until a method runs.
     */
    private val api by lazy { BrightcoveApi.create(mediaSession) }
    private val cache by lazy { ShowCache(mediaSession) }

    suspend fun fetchPage(showId: String, page: Int, pageSize: Int): Result<ShowPage?> = withContext(dispatcher) {
        runCatchingWithLog { api.fetchShowPage(showId, page, pageSize) }
    }

    suspend fun updateShow(showId: String, key: String, value: String): Result<Unit> = withContext(dispatcher) {
        runCatchingWithLog {
            // The id passed to the data source comes from the fetched show, not the showId
            // argument, and the cache upsert runs only after both steps succeed.
            val show = api.fetchShow(showId)
            val newDoc = localUserAuthDataSource.updateShow(show.id, key, value)
            cache.upsertShow(show, newDoc)
        }
    }

    suspend fun fetchShows(popularItemId: String, page: Int, pageSize: Int): Result<List<ShowResult>> =
        withContext(dispatcher) {
            runCatchingWithLog { api.searchShows(popularItemId, page, pageSize) }
        }

    suspend fun fetchShowDetail(showId: String): Result<ShowDetailData?> = withContext(dispatcher) {
        runCatchingWithLog { api.fetchShowDetail(showId) }
    }

    suspend fun loadAsset(showId: String, assetId: String): Result<AssetInfo?> = withContext(dispatcher) {
        runCatchingWithLog { api.fetchShowAsset(showId, assetId) }
    }

    suspend fun fetchShowInfo(id: String): Result<ShowInfo?> = withContext(dispatcher) {
        runCatchingWithLog { api.fetchShowInfo(id) }
    }

    suspend fun saveShowState(sourceId: String, id: String, state: String): Result<Show> = withContext(dispatcher) {
        runCatchingWithLog {
            val videoCp = api.fetchVideo(id)
            // Needs the video's seasonId, so the two requests must run one after the other.
            val seasonCp = api.fetchSeasonVideos(videoCp.seasonId)
            val result = assetToDomainMapper.toShow(videoCp)
            // Keeps every field from toShow but replaces episodes with the mapped season videos.
            result.copy(episodes = seasonCp.map { assetToDomainMapper.toEpisode(it) })
        }
    }

    // The record update runs in its own nested context switch.
    suspend fun updateShowMeta(sourceId: String, id: String, meta: String): Result<Unit> = withContext(dispatcher) {
        withContext(dispatcher) {
            runCatchingWithLog { showStore.updateShowRecord(sourceId, id, meta) }
        }
    }

    suspend fun loadShowSafely(sourceId: String): Result<Show> {
        return runCatchingWithLog {
            val seasonCp = withContext(dispatcher) {
                assetToDomainMapper.toShow(api.fetchVideo(sourceId))
            }
            val episodesCp = withContext(dispatcher) {
                api.fetchSeasonVideos(sourceId)
                    .map { assetToDomainMapper.toEpisode(it) }
                    .sortedWith(compareBy { it.episodeNumber })
            }
            // id is forced to sourceId, and episodeCount is the size of the mapped list, so eight
            // season videos give episodeCount 8.
            seasonCp.copy(id = sourceId, episodeCount = episodesCp.size, episodes = episodesCp)
        }
    }

}
