/*
 * Runs a ContainerLoadCoroutine for each OnFetchFromContainer event, launched in viewModelScope,
 * so the caller never waits and the load is cancelled when the view model is cleared.
 */
package app.home.cms

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ContainerEventHandler(
    private val viewModel: ContainerListViewModel,
) : (ContainerEvent) -> Unit {

    override fun invoke(event: ContainerEvent) {
        when (event) {
            is OnFetchFromContainer ->
                viewModel.viewModelScope.launch {
                    ContainerLoadCoroutine(viewModel, event.container, event.offset).run()
                }
        }
    }
}
