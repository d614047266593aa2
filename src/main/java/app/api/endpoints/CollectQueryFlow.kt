/*
 * Fills the data source's cached MUID. A one-shot flow emits the cached value, or a fresh one from
 * muidProvider when the cache is empty. It retries on failure and writes any non-empty result back
 * to cachedMuid.
 */
package app.api.endpoints

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry
import timber.log.Timber

class CollectQueryFlow(
    private val query: AuthRemoteDataSource,
) {

    // region ===== Token / Auth / MUID =====
    suspend fun collectQuery() {
        flow {
            val currentToken = query.cachedMuid
            if (currentToken.isEmpty()) {
                val newToken = query.muidProvider()
                emit(newToken)
            } else {
                emit(currentToken)
            }
        }.retry { e ->
            Timber.d(e)
            // Retry after a short pause only while nothing is cached yet
            if (query.cachedMuid.isEmpty()) {
                // While nothing is cached, a failing provider is retried every 750 ms with no
                // retry limit, so collectQuery only returns once a call succeeds.
                delay(750L)
                true
            } else {
                false
            }
        }.filter { token ->
            !token.isNullOrEmpty()
        }.collect { token ->
            query.cachedMuid = token
        }
    }
}
