/*
 * Forwards the local favorite-assets or watched-assets observation into the caller's collector
 * until that flow ends; the flag passed on is true only when the given string is non-empty.
 */
package app.account2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FavoriteAssetsFlow(private val repository: FavoriteRepositoryImpl) {
    suspend fun collect(collector: FlowCollector<Any?>, value: String) {
        collector.emitAll(repository.localDataSource.observeFavoriteAssets(value.isNotEmpty()))
    }

    suspend fun collectWatchedAssets(collector: FlowCollector<Any?>, value: String) {
        collector.emitAll(repository.localDataSource.observeWatchedAssets(value.isNotEmpty()))
    }
}
