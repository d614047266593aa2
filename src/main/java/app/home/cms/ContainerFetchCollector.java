/*
 * Applies the outcome of one container's fetch to that container's state. emit unwraps a result
 * object into either a page or a failure. It then atomically replaces the matching ContainerState
 * in the view model's containerStates map. It copies the page's items, page number and hasMore
 * flag on success, or records whether any items are held on failure.
 */
package app.home.cms;

import app1001.common.domain.model.cms.Container;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import j7.PagedResult;

import app.browse.ContainerState;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
public final class ContainerFetchCollector implements FlowCollector {
    public final Container container;
    public final ContainerListViewModel viewModel;

    public ContainerFetchCollector(ContainerListViewModel containerListViewModel, Container container) {
        this.viewModel = containerListViewModel;
        this.container = container;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object resultValue = FetchResults.resultValue(obj);
        Throwable failure = FetchResults.resultFailure(obj);
        ContainerListViewModel containerListViewModel = this.viewModel;
        Container container = this.container;
        if (failure == null) {
            // Exactly one of the value and the failure is used. The value is cast to PagedResult
            // only when there is no failure.
            PagedResult pagedResult = (PagedResult) resultValue;
            StateFlow stateFlowSource = (StateFlow) containerListViewModel.containerStates.get(container);
            if (stateFlowSource != null) {
                MutableStateFlow stateFlow;
                Object value;
                // Compare-and-set retry loop. If another writer changed the state between the read
                // and the write, the copy is rebuilt from the newer value, so that update is not
                // lost.
                do {
                    stateFlow = (MutableStateFlow) stateFlowSource;
                } while (!stateFlow.compareAndSet(value = stateFlow.getValue(), ContainerState.copy$default((ContainerState) value, pagedResult.items, false, false, pagedResult.page, pagedResult.hasMore, 387)));
            }
        } else {
            StateFlow stateFlowSource2 = (StateFlow) containerListViewModel.containerStates.get(container);
            if (stateFlowSource2 != null) {
                MutableStateFlow stateFlow2;
                ContainerState containerState;
                Object value2;
                do {
                    stateFlow2 = (MutableStateFlow) stateFlowSource2;
                    value2 = stateFlow2.getValue();
                    containerState = (ContainerState) value2;
                } while (!stateFlow2.compareAndSet(value2, ContainerState.copy$default(containerState, null, false, containerState.items.isEmpty(), 0, false, 487)));
            }
        }
        return Unit.INSTANCE;
    }
}
