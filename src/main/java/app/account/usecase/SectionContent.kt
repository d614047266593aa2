package app.account.usecase

import app.account2.FavoriteRepositoryImpl
import app1001.common.domain.model.Asset
import app1001.common.domain.model.MediaAsset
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
    val result = runCatching { (dataSource as FavoriteRepositoryImpl).watchedAssets() }
    emit(core.Result(result.fold({ PagedResult(it, offset = it.size) }, { core.Result.Failure(it) })))
}

/** The watched assets of the signed-in user (or the guest's), as they stand. */
suspend fun FavoriteRepositoryImpl.watchedAssets(): List<MediaAsset> =
    localDataSource.observeWatchedAssets(accountRepository.getUserCredentials().userId.isNotEmpty()).first()
