package app.account.usecase

import app.account2.FavoriteRepositoryImpl
import app1001.common.domain.model.Asset
import j7.PagedResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

// The requests of a see-all grid (SeriesViewModel's loaders).

/** One page ([pageNumber] of [pageSize] items) of the catalog query [query], through PagedFetchLambda. */
fun ContentProviderAdapter.fetchPage(query: String, pageNumber: Int, pageSize: Int): Flow<Result<List<Asset>>> =
    flow { PagedFetchLambda(this@fetchPage, query, pageNumber, pageSize)(this) }

/**
 * The signed-in user's continue watching (or the guest's), as it stands, in one PagedResult for
 * AssetsCollector, or the failure.
 */
operator fun WatchProgressUseCase.invoke(): Flow<core.Result> = flow {
    val result = runCatching {
        val favorites = dataSource as FavoriteRepositoryImpl
        val loggedIn = favorites.accountRepository.getUserCredentials().userId.isNotEmpty()
        favorites.localDataSource.observeWatchedAssets(loggedIn).first()
    }
    emit(core.Result(result.fold({ PagedResult(it, offset = it.size) }, { core.Result.Failure(it) })))
}
