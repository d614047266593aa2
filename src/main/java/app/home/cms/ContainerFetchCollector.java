package app.home.cms;

import app1001.common.domain.model.cms.Container;

import app.flow.a1_2;
import app.flow.u1_2;

import j7.PagedResult;

import app.browse.ContainerState;

import wf.a0_2;

public final class ContainerFetchCollector implements dj.h_2 {
    public final Container container;
    public final ContainerListViewModel viewModel;

    public ContainerFetchCollector(ContainerListViewModel containerListViewModel, Container container) {
        this.viewModel = containerListViewModel;
        this.container = container;
    }

    @Override
    public final Object emit(Object obj, ag.d_2 continuation) {
        // The emitted value is a result wrapper. A null failure means the value is the
        // PagedResult.
        Object resultValue = ((wf.n_2) obj).a_2;
        Throwable failure = wf.n_2.a(resultValue);
        ContainerListViewModel containerListViewModel = this.viewModel;
        Container container = this.container;
        if (failure == null) {
            PagedResult pagedResult = (PagedResult) resultValue;
            // A container with no entry in containerStates is skipped without any update.
            a1_2 stateFlowSource = (a1_2) containerListViewModel.containerStates.get(container);
            if (stateFlowSource != null) {
                u1_2 stateFlow;
                Object value;
                // The read and copy are repeated until h returns true for the value just read, so
                // each attempt starts from the current state.
                do {
                    stateFlow = (u1_2) stateFlowSource;
                } while (!stateFlow.h(value = stateFlow.getValue(), ContainerState.copy$default((ContainerState) value, pagedResult.items, false, false, pagedResult.page, pagedResult.hasMore, 387)));
            }
        } else {
            a1_2 stateFlowSource2 = (a1_2) containerListViewModel.containerStates.get(container);
            if (stateFlowSource2 != null) {
                u1_2 stateFlow2;
                ContainerState containerState;
                Object value2;
                do {
                    stateFlow2 = (u1_2) stateFlowSource2;
                    value2 = stateFlow2.getValue();
                    containerState = (ContainerState) value2;
                } while (!stateFlow2.h(value2, ContainerState.copy$default(containerState, null, false, containerState.items.isEmpty(), 0, false, 487)));
            }
        }
        return a0_2.a;
    }
}
