/*
 * Forwards every value of a local favorite or watched-state observation for one content id into
 * the caller's collector, suspending until that source ends; the string only decides the boolean
 * flag, true when non-empty.
 */
package app.account2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ContentFlow(private val repository: FavoriteRepositoryImpl, private val contentId: String) {
    suspend fun collect(collector: FlowCollector<Any?>, value: String) {
        collector.emitAll(repository.localDataSource.observeFavoriteContent(contentId, value.isNotEmpty()))
    }

    suspend fun collectWatchedEpisodes(collector: FlowCollector<Any?>, value: String) {
        collector.emitAll(repository.localDataSource.observeWatchedEpisodes(contentId, value.isNotEmpty()))
    }

    suspend fun collectWatchedMovie(collector: FlowCollector<Any?>, value: String) {
        collector.emitAll(repository.localDataSource.observeWatchedMovie(contentId, value.isNotEmpty()))
    }
}
