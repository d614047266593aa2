/*
 * Emits the cached token when it is nonempty, otherwise the result of calling action.
 */
package app.api.endpoints

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.emitFavoriteState(client: RatingClient, action: () -> Any?) {
    emit(
        if (client.cachedToken.length == 0) action()
        else client.cachedToken
    )
}
