/*
 * Defines Room queries over two parallel tables of locally kept asset rows, user_local_assets and
 * anon_local_assets, with the same twelve operations on each. Inserts replace any row with a
 * matching primary key, so they also act as updates. Suspend getters read once. The
 * observe-methods return Flows that Room re-emits after writes to their table. Nothing here moves
 * rows between the tables, and each delete-all clears only its own table.
 */
package app1001.common.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app1001.common.data.local.model.AnonLocalAssetEntity
import app1001.common.data.local.model.UserLocalAssetEntity
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow

@Dao
interface LocalAssetDao {

    //region User

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateUser(localAsset: UserLocalAssetEntity)

    /**
     * Room runs the list insert in one transaction, replacing each conflicting row. An empty list
     * writes nothing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateListUser(localAssetList: List<UserLocalAssetEntity>)

    /**
     * assetType is only a default, so a caller can pass another type to look up any row by id.
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM user_local_assets WHERE id = :id AND assetType = :assetType")
    suspend fun getMovieUser(
        id: String,
        assetType: String = "movie",
    ): UserLocalAssetEntity?

    @OptIn(ExperimentalCoroutinesApi::class)
    @Query("SELECT * FROM user_local_assets WHERE id = :id AND assetType = 'movie'")
    fun observeWatchedMovieUser(id: String)
        : Flow<UserLocalAssetEntity?>

    /**
     * Same lookup as getMovieUser, defaulting to episode rows.
     */
    @Query("SELECT * FROM user_local_assets WHERE id = :id AND assetType = :assetType")
    suspend fun getEpisodeUser(
        id: String,
        assetType: String = "episode",
    ): UserLocalAssetEntity?

    @Query("SELECT * FROM user_local_assets WHERE parentId = :showId AND assetType = :assetType")
    suspend fun getWatchedEpisodesUser(
        showId: String,
        assetType: String = "episode",
    ): List<UserLocalAssetEntity>?

    @OptIn(ExperimentalCoroutinesApi::class)
    @Query("SELECT * FROM user_local_assets WHERE parentId = :showId AND assetType = 'episode'")
    fun observeWatchedEpisodesByShowUser(
        showId: String
    ): Flow<List<UserLocalAssetEntity>>


    /**
     * Among non-favourite rows whose assetType is exactly EPISODE or MOVIE, keeps one row per
     * parentId, the one with the latest dateWatched, and returns those rows newest first. Example:
     * episodes e1 (parent s, watched 10) and e2 (parent s, watched 20) and movie m (parent p,
     * watched 15) yield e2, then m. Rows with a null parentId fall into a single group. When dates
     * tie, the row that wins is not fixed.
     */
    @Query(
        """
        SELECT * FROM ( 
            SELECT *, 
                   ROW_NUMBER() OVER(PARTITION BY parentId 
                                     ORDER BY dateWatched DESC) AS rn 
              FROM user_local_assets 
             WHERE assetType IN ('EPISODE','MOVIE') 
               AND isFavorite = 0 
        ) t 
        WHERE rn = 1 
        ORDER BY dateWatched DESC 
    """
    )
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeLatestWatchedItemsUser(): Flow<List<UserLocalAssetEntity>>

    /**
     * Unlike the latest-watched query, favourites come back with no type filter and in no set
     * order.
     */
    @Query("SELECT * FROM user_local_assets WHERE isFavorite = 1")
    suspend fun getFavoritesUser(): List<UserLocalAssetEntity>

    /**
     * Re-emits the whole list after any write to user_local_assets, even one that leaves the
     * favourites unchanged.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Query("SELECT * FROM user_local_assets WHERE isFavorite = 1")
    fun observeFavoritesUser(): Flow<List<UserLocalAssetEntity>>

    /**
     * This emits null while no row has the id, else the row's favourite flag.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Query("SELECT * FROM user_local_assets WHERE isFavorite = 1 AND id = :id")
    fun observeFavoriteUser(id: String): Flow<Boolean?>

    /**
     * Clears only the user table. Anon rows stay in place.
     */
    @Query("DELETE FROM user_local_assets")
    suspend fun deleteAllUser()

    //endregion

    //region Anon

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateAnon(localAsset: AnonLocalAssetEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateListAnon(localAssetList: List<AnonLocalAssetEntity>)

    @Query("SELECT * FROM anon_local_assets WHERE id = :id AND assetType = :assetType")
    suspend fun getMovieAnon(
        id: String,
        assetType: String = "movie",
    ): AnonLocalAssetEntity?

    @OptIn(ExperimentalCoroutinesApi::class)
    @Query("SELECT * FROM anon_local_assets WHERE id = :id AND assetType = 'movie'")
    fun observeWatchedMovieAnon(id: String): Flow<AnonLocalAssetEntity?>

    @Query("SELECT * FROM anon_local_assets WHERE id = :id AND assetType = :assetType")
    suspend fun getEpisodeAnon(
        id: String,
        assetType: String = "episode",
    ): AnonLocalAssetEntity?

    @Query("SELECT * FROM anon_local_assets WHERE parentId = :showId AND assetType = :assetType")
    suspend fun getWatchedEpisodesAnon(
        showId: String,
        assetType: String = "episode",
    ): List<AnonLocalAssetEntity>?

    @OptIn(ExperimentalCoroutinesApi::class)
    @Query("SELECT * FROM anon_local_assets WHERE parentId = :showId AND assetType = 'episode'")
    fun observeWatchedEpisodesByShowAnon(
        showId: String,
    ): Flow<List<AnonLocalAssetEntity>>


    /**
     * Same selection and ordering as observeLatestWatchedItemsUser, over anon_local_assets.
     */
    @Query(
        """
    SELECT * FROM (
        SELECT *, ROW_NUMBER() OVER(PARTITION BY parentId ORDER BY dateWatched DESC) AS rn
          FROM anon_local_assets
         WHERE assetType IN ('EPISODE','MOVIE')
           AND isFavorite = 0
    ) t
    WHERE rn = 1
    ORDER BY dateWatched DESC
"""
    )
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeLatestWatchedItemsAnon(): Flow<List<AnonLocalAssetEntity>>


    @Query("SELECT * FROM anon_local_assets WHERE isFavorite = 1")
    suspend fun getFavoritesAnon(): List<AnonLocalAssetEntity>

    @OptIn(ExperimentalCoroutinesApi::class)
    @Query("SELECT * FROM anon_local_assets WHERE isFavorite = 1")
    fun observeFavoritesAnon(): Flow<List<AnonLocalAssetEntity>>

    /**
     * Same contract as observeFavoriteUser, read from the anon table.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Query("SELECT * FROM anon_local_assets WHERE isFavorite = 1 AND id = :id")
    fun observeFavoriteAnon(id:String): Flow<Boolean?>

    /**
     * Clears only the anon table. User rows stay in place.
     */
    @Query("DELETE FROM anon_local_assets")
    suspend fun deleteAllAnon()

    //endregion

}
