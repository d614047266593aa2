/*
 * Runs the given suspend block with a fresh AuthRepository as receiver, built on each invocation
 * from the sink state and the caller's coroutine context.
 */
package app.compose2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ActionCollector(
    val block: (suspend AuthRepository.() -> Unit),
    val sink: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val authRepository = AuthRepository(sink, coroutineScope.coroutineContext)
        block(authRepository)
    }
}
