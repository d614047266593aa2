/*
 * Returns the first session UUID flow value, cast to nullable String.
 */
package app.flow.emit

import kotlinx.coroutines.flow.first

internal class FlowFirstValueReader(
    private val repository: AppPreferences,
) {
    suspend fun read(): String? = repository.sessionUuidFlow.first() as String?
}
