package app.jump.service

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry

internal class JumpCollector(
    private val repository: JumpRepository,
    private val contentProvider: () -> String
) {
    /**
     * An empty provider result completes the flow without retrying; swallowed errors leave
     * language unchanged.
     */
    suspend fun collect() {
        val emitter = JumpContentEmitter(repository, contentProvider)
        val retryHandler = RetryOnErrorHandler(repository)
        // Retries while the value is still empty and stores the result on the repository.
        flow { emitter.emit(this) }
            .retry { retryHandler(it) }
            .catch { }
            .collect { repository.language = it }
    }
}
