package app.flows

import kotlinx.coroutines.CoroutineScope

// 在 scope.enter() 与 scope.exit() 之间执行 block
class ScopedBlockLambda(private val scope: ScopeHolder, private val block: suspend (CoroutineScope) -> Unit) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        scope.enter()
        // Reached whether block returns normally, throws or is cancelled.
        try {
            block(coroutineScope)
        } finally {
            scope.exit()
        }
    }
}
