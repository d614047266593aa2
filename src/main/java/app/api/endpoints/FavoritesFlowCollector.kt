/*
 * Emits the favorite state and retries failures while no token is cached. It drops the final error
 * and passes values to ActionCollector.
 */
package app.api.endpoints

import app.bridge.ActionCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry

internal suspend fun collectFavoriteState(client: RatingClient, action: () -> Any?) {
    flow<Any?> { emitFavoriteState(client, action) }
        .retry { retryOnError(client, it) }
        .catch { }
        .collect(ActionCollector(client, 4))
}
