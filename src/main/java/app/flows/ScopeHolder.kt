package app.flows

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Base of the app's screen view models: each exposes its screen state through [state] and runs
 * its work on viewModelScope. [flagChannel] carries the busy flag (true when a scoped action
 * starts, false when it ends) and [valueChannel] one-off values, both for the UI to collect.
 */
abstract class ScopeHolder : ViewModel() {
    val flagChannel = Channel<Boolean>(Channel.UNLIMITED)
    val valueChannel = Channel<Any?>(Channel.UNLIMITED)

    abstract val state: StateFlow<*>

    /** Raises the busy flag before a scoped action. */
    fun enter() {
        flagChannel.trySend(true)
    }

    /** Lowers the busy flag after a scoped action. */
    fun exit() {
        flagChannel.trySend(false)
    }

    /** Hands a one-off effect (e.g. a navigation) to the UI through [valueChannel]. */
    suspend fun sendEffect(effect: Any?) {
        valueChannel.send(effect)
    }

    /** Starts [block] on viewModelScope; it is cancelled with the view model. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)

    /** Same as [launch], for callers that don't keep the job. */
    fun runInScope(block: suspend CoroutineScope.() -> Unit) {
        launch(block)
    }

    /** Starts [block] on viewModelScope between [enter] and [exit], so the UI sees it as busy. */
    fun runAction(block: suspend CoroutineScope.() -> Unit): Job {
        val scoped = ScopedBlockLambda(this) { scope -> scope.block() }
        return launch { scoped(this) }
    }
}
