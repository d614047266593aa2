/*
 * Stores watch progress and favorite flags for domain assets through LocalAssetDao, keeping
 * separate user and anonymous record sets; every method uses the User or Anon DAO call according
 * to loggedInUser. Writes turn a domain asset into a local entity with LocalAssetMapper, apply the
 * changed fields with copy, then insert or update it. Reads take DAO flows and map each emission
 * back to domain types, so observers get a new list or value whenever the stored rows change. Live
 * movies are skipped by both single-asset writes, and asset types the mapper calls do not handle
 * are ignored rather than rejected.
 */
package app1001.common.data.local.datasource

import app1001.common.data.local.dao.LocalAssetDao
import app1001.common.data.local.mapper.LocalAssetMapper
import app1001.common.data.local.model.AnonLocalAssetEntity
import app1001.common.data.local.model.LocalAsset
import app1001.common.data.local.model.UserLocalAssetEntity
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Episode
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Show
import i7.FavoriteDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Holds no state of its own beyond the DAO and mapper, so both logged-in and anonymous data go
 * through the same instance.
 */
class LocalDataSourceImpl(
    private val localAssetDao: LocalAssetDao,
    private val localAssetMapper: LocalAssetMapper
) : FavoriteDataSource {


    /**
     * Only a Movie can count as live; for any other type the safe cast gives null, and null ==
     * true is false.
     */
    private fun isLiveContent(asset: Asset) = (asset as? Movie)?.isLive == true

    override suspend fun updateWatchedProgress(
        asset: Asset,
        position: Long,
        duration: Long,
        loggedInUser: Boolean
    ) {
        // Progress on live movies is never stored, so they never show up as watched.
        if (isLiveContent(asset)) {
            return
        }

        if (loggedInUser) {
            when (asset) {
                is Movie -> {
                    // For movies the stored row is read first and only position and duration are
                    // replaced, so an existing isFavorite flag survives; with no stored row the
                    // mapper builds a fresh entity, e.g. position 30000 and duration 60000 on a
                    // new movie.
                    val updatedMovie = localAssetDao.getMovieUser(asset.id)
                        ?.copy(position = position, duration = duration)
                        ?: localAssetMapper.mapToLocalAssetUser(asset)
                            .copy(position = position, duration = duration)

                    localAssetDao.insertOrUpdateUser(updatedMovie)
                }

                is Episode -> {
                    // Episodes are mapped afresh without reading any stored row, so the saved
                    // entity holds the mapper's values plus the new position and duration. Shows
                    // and channels fall to else and get no progress.
                    val updatedEpisode = localAssetMapper.mapToLocalAssetUser(asset)
                        .copy(position = position, duration = duration)
                    localAssetDao.insertOrUpdateUser(updatedEpisode)
                }

                else -> Unit
            }
        } else {
            // Same rules as the user branch, using the anonymous lookups and writes.
            when (asset) {
                is Movie -> {
                    val updatedMovie = localAssetDao.getMovieAnon(asset.id)
                        ?.copy(position = position, duration = duration)
                        ?: localAssetMapper.mapToLocalAssetAnon(asset)
                            .copy(position = position, duration = duration)

                    localAssetDao.insertOrUpdateAnon(updatedMovie)
                }

                is Episode -> {
                    val updatedEpisode = localAssetMapper.mapToLocalAssetAnon(asset)
                        .copy(position = position, duration = duration)
                    localAssetDao.insertOrUpdateAnon(updatedEpisode)
                }

                else -> Unit
            }
        }
    }

    override suspend fun updateFavorite(asset: Asset, isFavorite: Boolean, loggedInUser: Boolean) {
        if (isLiveContent(asset)) {
            return
        }

        if (loggedInUser) {
            when (asset) {
                is Movie -> {
                    // Read-then-copy again, so toggling a movie's favorite keeps its stored
                    // position and duration.
                    val updatedMovie = localAssetDao.getMovieUser(asset.id)
                        ?.copy(isFavorite = isFavorite)
                        ?: localAssetMapper.mapToLocalAssetUser(asset)
                            .copy(isFavorite = isFavorite)
                    localAssetDao.insertOrUpdateUser(updatedMovie)
                }

                is Show -> {
                    // Shows and channels are mapped fresh; episodes hit else and cannot be marked
                    // favorite here.
                    val updatedShow = localAssetMapper.mapToLocalAssetUser(asset)
                        .copy(isFavorite = isFavorite)
                    localAssetDao.insertOrUpdateUser(updatedShow)
                }

                is Channel -> {
                    val updatedChannel = localAssetMapper.mapToLocalAssetUser(asset)
                        .copy(isFavorite = isFavorite)
                    localAssetDao.insertOrUpdateUser(updatedChannel)
                }

                else -> Unit
            }
        } else {
            when (asset) {
                is Movie -> {
                    val updatedMovie = localAssetDao.getMovieAnon(asset.id)?.copy(isFavorite = isFavorite)
                        ?: localAssetMapper.mapToLocalAssetAnon(asset)
                        .copy(isFavorite = isFavorite)
                    localAssetDao.insertOrUpdateAnon(updatedMovie)
                }

                is Show -> {
                    val updatedShow = localAssetMapper.mapToLocalAssetAnon(asset)
                        .copy(isFavorite = isFavorite)
                    localAssetDao.insertOrUpdateAnon(updatedShow)
                }

                is Channel -> {
                    val updatedChannel = localAssetMapper.mapToLocalAssetAnon(asset)
                        .copy(isFavorite = isFavorite)
                    localAssetDao.insertOrUpdateAnon(updatedChannel)
                }

                else -> Unit
            }
        }
    }

    /**
     * Bulk write for both sets: each supported type is mapped fresh with no read of stored rows,
     * unknown types map to null and filterNotNull drops them, so an input of only unknown types
     * sends an empty list to the DAO. Live movies are not filtered out here.
     */
    override suspend fun updateList(domainAssets: List<Asset>, loggedInUser: Boolean) {
        if (loggedInUser) {
            localAssetDao.insertOrUpdateListUser(domainAssets.map { asset ->
                when (asset) {
                    is Movie -> localAssetMapper.mapToLocalAssetUser(asset)
                    is Show -> localAssetMapper.mapToLocalAssetUser(asset)
                    is Channel -> localAssetMapper.mapToLocalAssetUser(asset)
                    is Episode -> localAssetMapper.mapToLocalAssetUser(asset)
                    else -> null
                }
            }.filterNotNull())
        } else {
            localAssetDao.insertOrUpdateListAnon(domainAssets.map { asset ->
                when (asset) {
                    is Movie -> localAssetMapper.mapToLocalAssetAnon(asset)
                    is Show -> localAssetMapper.mapToLocalAssetAnon(asset)
                    is Channel -> localAssetMapper.mapToLocalAssetAnon(asset)
                    is Episode -> localAssetMapper.mapToLocalAssetAnon(asset)
                    else -> null
                }
            }.filterNotNull())
        }
    }

    /**
     * Emits the favorite movies, shows and channels each time the stored favorites change.
     */
    override fun observeFavoriteAssets(loggedInUser: Boolean): Flow<List<MediaAsset>> {
        val localAssets = if (loggedInUser) {
            localAssetDao.observeFavoritesUser()
        } else {
            localAssetDao.observeFavoritesAnon()
        }
        return localAssets.map { assets -> mapToFavoriteAssets(assets) }
    }

    override fun observeFavoriteContent(id: String, loggedInUser: Boolean): Flow<Boolean> {
        val localAssets = if (loggedInUser) {
            localAssetDao.observeFavoriteUser(id)
        } else {
            localAssetDao.observeFavoriteAnon(id)
        }
        // A null emission, seen when no stored value exists for the id, is reported as not
        // favorite.
        return localAssets.map { isFavorite -> isFavorite ?: false }
    }

    /**
     * Watched list holds only movies and episodes, since mapToMediaAssets drops other types.
     */
    override fun observeWatchedAssets(loggedInUser: Boolean): Flow<List<MediaAsset>> {
        val localAssets = if (loggedInUser) {
            localAssetDao.observeLatestWatchedItemsUser()
        } else {
            localAssetDao.observeLatestWatchedItemsAnon()
        }
        return localAssets.map { assets -> mapToMediaAssets(assets) }
    }

    /**
     * Episode filtering by show is done by the DAO query; the mapper converts the whole list per
     * emission.
     */
    override fun observeWatchedEpisodes(
        showId: String, loggedInUser: Boolean
    ): Flow<List<Episode>> {
        val localWatchedEpisodesFlow = if (loggedInUser) {
            localAssetDao.observeWatchedEpisodesByShowUser(showId)
        } else {
            localAssetDao.observeWatchedEpisodesByShowAnon(showId)
        }
        return localWatchedEpisodesFlow.map { localAssets ->
            localAssetMapper.mapToDomainEpisodes(localAssets)
        }
    }

    override fun observeWatchedMovie(movieId: String, loggedInUser: Boolean): Flow<Movie?> {
        val localMovie = if (loggedInUser) {
            localAssetDao.observeWatchedMovieUser(movieId)
        } else {
            localAssetDao.observeWatchedMovieAnon(movieId)
        }
        // Emits null while no watched row exists for the id, and a domain Movie once one appears.
        return localMovie.map { localAsset ->
            if (localAsset != null) {
                localAssetMapper.mapToDomainMovie(localAsset)
            } else {
                null
            }
        }
    }

    /**
     * Clears only the logged-in user's records; anonymous records are left in place.
     */
    override suspend fun deleteUserData() {
        localAssetDao.deleteAllUser()
    }

    /**
     * Not part of FavoriteDataSource, so callers need this concrete class to clear anonymous
     * records.
     */
    suspend fun deleteAnonData() {
        localAssetDao.deleteAllAnon()
    }

    /**
     * Dispatches on the stored type string; movies get watchedPosition 0 so the favorites list
     * shows no progress, and episodes or unknown types are dropped.
     */
    private fun mapToFavoriteAssets(assets: List<LocalAsset>): List<MediaAsset> {
        return assets.mapNotNull { asset ->
            when (asset.type) {
                "movie" -> localAssetMapper.mapToDomainMovie(asset).copy(watchedPosition = 0L)
                "show" -> localAssetMapper.mapToDomainShow(asset)
                "channel" -> localAssetMapper.mapToDomainChannel(asset)
                else -> null
            }
        }
    }

    /**
     * Keeps only movies and episodes, with their stored progress; shows, channels and unknown
     * types return null and are removed by mapNotNull.
     */
    private fun mapToMediaAssets(assets: List<LocalAsset>): List<MediaAsset> {
        return assets.mapNotNull { asset ->
            when (asset.type) {
                "movie" -> localAssetMapper.mapToDomainMovie(asset)
                "episode" -> localAssetMapper.mapToDomainEpisode(asset)
                else -> null
            }
        }
    }
}
