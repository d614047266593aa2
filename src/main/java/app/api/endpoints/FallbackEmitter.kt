/*
 * Emits one value per call: the owner's token when it is non-empty, otherwise whatever the
 * fallback lambda returns.
 */
package app.api.endpoints

import kotlinx.coroutines.flow.FlowCollector

internal class FallbackEmitter(
    private val owner: FavoritesApiImpl,
    private val fallback: () -> Any?,
) {

    suspend fun emitFallback(collector: FlowCollector<Any?>) {
        val value = when {
            owner.token.isNotEmpty() -> owner.token
            else -> fallback()
        }
        collector.emit(value)
    }
}
