/*
 * Keeps a content item's favorite flag in step between the local store and, for signed-in users,
 * the middleware. The observers turn the account's credential stream into a logged-in flag
 * (non-empty userId). Through flatMapLatest they then switch to a new local query each time that
 * flag arrives. Writes read the credentials once, call the middleware first when signed in, and
 * then update the local store.
 */
package app.account2

import account.AccountRepository
import app.datasource.MiddlewareDataSource
import app1001.common.data.local.datasource.LocalDataSourceImpl
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Episode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

interface ContentApi {
  fun observeFavoriteById(id: String): Flow<Boolean>

  fun observeFavoriteByShowId(showId: String): Flow<List<Episode>>

  suspend fun updateFavorite(asset: Asset, isFavorite: Boolean)
}

class FavoriteRepositoryImpl(
    val localDataSource: LocalDataSourceImpl,
    private val middlewareDataSource: MiddlewareDataSource,
    val accountRepository: AccountRepository,
) : ContentApi {
  // Re-queries the local favorite whenever the login state changes
  override fun observeFavoriteById(id: String) =
      accountRepository.userCredentialsState
        .map { it.userId.isNotEmpty() }
        .flatMapLatest { isUserLoggedIn -> localDataSource.observeFavoriteContent(id, isUserLoggedIn) }

  /**
   * Switches the same way as observeFavoriteById, so a login or logout cancels the previous
   * episode query and starts one with the new flag.
   */
  override fun observeFavoriteByShowId(showId: String) =
      accountRepository.userCredentialsState
        .map { it.userId.isNotEmpty() }
        .flatMapLatest { isUserLoggedIn -> localDataSource.observeWatchedEpisodes(showId, isUserLoggedIn) }

  /** The show's watched episodes, latest first, as EpisodeViewModel observes them. */
  fun observeFavorite(showId: String) = observeFavoriteByShowId(showId)

  override suspend fun updateFavorite(
    asset: Asset,
    isFavorite: Boolean,
  ) {
    // A single read, so a login or logout during this call is not seen by the branches below.
    val userCredentials = accountRepository.getUserCredentials()
    // An empty userId means signed out: for userId "" the middleware is skipped and only the local
    // row changes, with loggedInUser false.
    if (userCredentials.userId.isNotEmpty()) {
      if (isFavorite) {
        // If this middleware call throws, the local update below is never reached and the stored
        // flag keeps its old value.
        middlewareDataSource.addFavorite(id = asset.id)
        localDataSource.updateFavorite(asset, true, loggedInUser = userCredentials.userId.isNotEmpty())
      } else {
        middlewareDataSource.deleteFavorite(id = asset.id)
        localDataSource.updateFavorite(asset, false, loggedInUser = userCredentials.userId.isNotEmpty())
      }
    } else {
      localDataSource.updateFavorite(asset, isFavorite, loggedInUser = userCredentials.userId.isNotEmpty())
    }
  }
}
