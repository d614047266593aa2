package app.account2

import app1001.common.data.local.datasource.LocalDataSourceImpl
import app1001.common.domain.model.Asset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

internal interface ContentApi {
  fun observeFavoriteById(id: String): Flow<Resource<Asset?>>

  fun observeFavoriteByShowId(showId: String): Flow<Resource<Asset?>>

  suspend fun updateFavorite(asset: Asset, isFavorite: Boolean)
}

internal class FavoriteRepositoryImpl(
    private val localDataSource: LocalDataSourceImpl,
    private val middlewareDataSource: MiddlewareDataSource,
    private val accountRepository: AccountRepository,
) : ContentApi {
  // Re-queries the local favorite whenever the login state changes
  override fun observeFavoriteById(id: String) =
      accountRepository.userCredentialsState()
        .map { it.userId.isNotEmpty() }
        .flatMapLatest { isUserLoggedIn -> localDataSource.observeFavoriteById(id, isUserLoggedIn) }

  /**
   * Login state is a non-empty userId; flatMapLatest drops the previous local query each time it
   * changes.
   */
  override fun observeFavoriteByShowId(showId: String) =
      accountRepository.userCredentialsState()
        .map { it.userId.isNotEmpty() }
        .flatMapLatest { isUserLoggedIn -> localDataSource.observeFavoriteByShowId(showId, isUserLoggedIn) }

  override suspend fun updateFavorite(
    asset: Asset,
    isFavorite: Boolean,
  ) {
    // Credentials are read once, so the whole update uses the login state at call time.
    val userCredentials = accountRepository.getUserCredentials()
    if (userCredentials.userId.isNotEmpty()) {
      // The middleware call runs first; if it throws, the local favorite is left unchanged.
      if (isFavorite) {
        middlewareDataSource.getSessionUser(id = asset.id)
        localDataSource.updateFavorite(asset, true, isUserLoggedIn = userCredentials.userId.isNotEmpty())
      } else {
        middlewareDataSource.fetchUserInfo(id = asset.id)
        localDataSource.updateFavorite(asset, false, isUserLoggedIn = userCredentials.userId.isNotEmpty())
      }
    } else {
      // Logged out, only the local copy changes, stored with isUserLoggedIn false.
      localDataSource.updateFavorite(asset, isFavorite, isUserLoggedIn = userCredentials.userId.isNotEmpty())
    }
  }
}
