package app.flows

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * Base of the list (category grid) view models: each exposes its list screen state through
 * [getUiState].
 */
abstract class BaseListViewModel : ViewModel() {
    abstract fun getUiState(): StateFlow<*>
}
