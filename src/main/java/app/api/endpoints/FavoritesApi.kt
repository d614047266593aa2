package app.api.endpoints

import app1001.common.service.login.model.AddRemoveFavoriteResponse
import app1001.common.service.login.model.FavoriteItem

/**
 * The signed-in user's favourites on the gateway (implemented by FavoritesApiImpl).
 */
internal interface FavoritesApi {
    suspend fun getFavorites(): List<FavoriteItem>

    /** Clears every favourite; true when the gateway answered with a success status. */
    suspend fun getFavoriteIds(): Boolean

    suspend fun addFavorite(id: String): AddRemoveFavoriteResponse

    suspend fun removeFavorite(id: String): AddRemoveFavoriteResponse
}
