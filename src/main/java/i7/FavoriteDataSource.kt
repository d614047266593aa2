/*
 * Declares writes of watch progress, favourite flags and asset lists, and flows that observe them;
 * every call but deleteUserData picks its store by loggedInUser.
 */
package i7

import app1001.common.domain.model.Asset
import app1001.common.domain.model.Episode
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Movie
import kotlinx.coroutines.flow.Flow

/**
 * Favourites and watch progress kept on the device, apart for the signed-in user and for guests.
 */
interface FavoriteDataSource {
    suspend fun updateWatchedProgress(asset: Asset, position: Long, duration: Long, loggedInUser: Boolean)

    suspend fun updateFavorite(asset: Asset, isFavorite: Boolean, loggedInUser: Boolean)

    suspend fun updateList(domainAssets: List<Asset>, loggedInUser: Boolean)

    fun observeFavoriteAssets(loggedInUser: Boolean): Flow<List<MediaAsset>>

    /**
     * Emits one Boolean for a single content id, where observeFavoriteAssets emits whole lists.
     */
    fun observeFavoriteContent(id: String, loggedInUser: Boolean): Flow<Boolean>

    fun observeWatchedAssets(loggedInUser: Boolean): Flow<List<MediaAsset>>

    fun observeWatchedEpisodes(showId: String, loggedInUser: Boolean): Flow<List<Episode>>

    /**
     * The flow's value is nullable, so collectors must handle a missing movie.
     */
    fun observeWatchedMovie(movieId: String, loggedInUser: Boolean): Flow<Movie?>

    suspend fun deleteUserData()
}
