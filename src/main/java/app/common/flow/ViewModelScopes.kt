package app.common.flow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import di.AppContainer
import kotlinx.coroutines.CoroutineScope

/**
 * The view model's own scope (viewModelScope), as `AppContainer.scopeOf(viewModel)`: work launched
 * there is cancelled when the view model is cleared. Belongs on AppContainer itself.
 */
fun AppContainer.scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
