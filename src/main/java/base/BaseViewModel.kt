package base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * View model base that keeps one screen state; subclasses supply the mutable flow and read it back
 * through [state].
 */
abstract class BaseViewModel<S> : ViewModel() {
    protected abstract val mutableState: MutableStateFlow<S>

    val state: StateFlow<S>
        get() = mutableState
}
