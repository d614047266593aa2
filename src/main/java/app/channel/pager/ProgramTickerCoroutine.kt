/*
 * Coroutine body that keeps each program's elapsedTime current. About once a second it rewrites
 * the whole list in the mutable state, and it keeps doing so until its coroutine is cancelled.
 */
package app.channel.pager

import androidx.compose.runtime.MutableState
import app1001.common.domain.model.Program
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Раз в секунду пересчитывает прошедшее с начала программы время
class ProgramTickerCoroutine(
    private val programsState: MutableState<List<Program>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            // Assigning a new list, rather than changing the items in place, notifies the state's
            // readers. For example, a startTime 90000 below the current time gives an elapsedTime
            // of 90000.
            programsState.value = programsState.value.map {
                it.copy(elapsedTime = System.currentTimeMillis() - it.startTime)
            }
            delay(1000L)
        }
    }
}
