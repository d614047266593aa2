package app.remote

import app1001.common.domain.model.Asset
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Program
import app1001.common.domain.model.Show

/**
 * The remote catalog as ContentRepositoryImpl reads it (its `remoteDataSource`, imported there
 * under its decompiled name app.feed.ShowRepository, whose own body needs the absent Brightcove
 * catalog API): the recommendation service's lists (similar assets, configured lanes, search),
 * single assets and shows from the video catalog, and the program guide.
 * Each call gives a failed Result instead of throwing.
 */
interface ShowRemoteSource {
    /** The assets similar to one asset, recommended to the subscriber, with texts in the language. */
    suspend fun updateShow(subscriberId: String, contentId: String, language: String): Result<List<Any>>

    /** One page of the assets that a container query selects. */
    suspend fun fetchShows(query: String, page: Int, pageSize: Int): Result<List<Asset>>

    /** The full details of one asset. */
    suspend fun fetchShowDetail(assetId: String): Result<Asset>

    /** One asset by its id, with its texts in the given language. */
    suspend fun loadAsset(assetId: String, language: String): Result<Asset>

    /** A show's own data, without its episodes. */
    suspend fun fetchShowInfo(showId: String): Result<Show>

    /** The assets of one configured recommendation lane for the subscriber, with texts in the language. */
    suspend fun saveShowState(subscriberId: String, laneId: String, language: String): Result<List<Any>>

    /** The assets that a search text finds for the subscriber, with texts in the language. */
    suspend fun updateShowMeta(subscriberId: String, query: String, language: String): Result<List<Any>>

    /** A show with its episodes. */
    suspend fun loadShowSafely(showId: String): Result<Show>

    /** The live channels of the program guide. */
    suspend fun fetchChannels(): Result<List<Channel>>

    /** The programs of one channel that air between the two instants (epoch milliseconds). */
    suspend fun fetchPrograms(channelId: String, startMillis: Long, endMillis: Long): Result<List<Program>>
}
