/*
 * Emits the repository's language when it is already set, otherwise a fresh provider value, so a
 * stored non-empty value is not re-read.
 */
package app.jump.service

import kotlinx.coroutines.flow.FlowCollector

internal class JumpContentEmitter(
    private val repository: JumpRepository,
    private val contentProvider: () -> String
) {
    suspend fun emit(collector: FlowCollector<String>) {
        if (repository.language.isEmpty()) {
            collector.emit(contentProvider())
        } else {
            collector.emit(repository.language)
        }
    }
}
