package app.remote

import app1001.common.domain.model.Asset
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Program
import app1001.common.domain.model.Show

/**
 * The remote catalog as ContentRepositoryImpl reads it (its `remoteDataSource`, imported there
 * under its decompiled name app.feed.ShowRepository, whose own body needs the absent Brightcove
 * catalog API): lists of assets by user and query, single assets and shows, and the program guide.
 * Each call gives a failed Result instead of throwing.
 */
interface ShowRemoteSource {
    /** The assets of a carousel built for the user from one asset (e.g. recommendations). */
    suspend fun updateShow(userId: String, carouselUserId: String, assetId: String): Result<List<Any>>

    /** One page of the assets that a container query selects. */
    suspend fun fetchShows(query: String, page: Int, pageSize: Int): Result<List<Asset>>

    /** The full details of one asset. */
    suspend fun fetchShowDetail(assetId: String): Result<Asset>

    /** One asset by its id, with its texts in the given language. */
    suspend fun loadAsset(assetId: String, language: String): Result<Asset>

    /** A show's own data, without its episodes. */
    suspend fun fetchShowInfo(showId: String): Result<Show>

    /** The assets the user's own list holds for the given key. */
    suspend fun saveShowState(userId: String, listId: String, assetId: String): Result<List<Any>>

    /** The search results of a query for one content type (movies, series or TV shows). */
    suspend fun updateShowMeta(userId: String, query: String, contentType: String): Result<List<Any>>

    /** A show with its episodes. */
    suspend fun loadShowSafely(showId: String): Result<Show>

    /** The live channels of the program guide. */
    suspend fun fetchChannels(): Result<List<Channel>>

    /** The programs of one channel that air between the two instants (epoch milliseconds). */
    suspend fun fetchPrograms(channelId: String, startMillis: Long, endMillis: Long): Result<List<Program>>
}
