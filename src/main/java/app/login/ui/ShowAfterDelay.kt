/*
 * Suspends for 100 ms, then sets the shared flag to true; if the calling coroutine is cancelled
 * first, the flag is left unchanged.
 */
package app.login.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class ShowAfterDelay(private val visibleState: MutableState<Boolean>) {
    suspend operator fun invoke() {
        delay(100L)
        visibleState.value = true
    }
}
