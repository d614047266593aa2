package app.password;

import coroutines.ControlsLayoutKt;

import app.account.usecase.AccountDeletionUseCase;
import usecase.CombineLambda;
import app.account.usecase.ShowStepOwner;

import app.flow.AccountFlowSource;
import kotlinx.coroutines.flow.Flow;
import flow.StateFlows;
import flow.StateSource;

import app.flows.ScopeHolder;

import scopes.AppContainer;

import ports.AccountDeletionPort;
import ports.GetSubscriptionPriceContinuation;

import observers.CollectState;

public final class CreatePasswordViewModel extends ScopeHolder {
    public final AccountDeletionPort router;
    public final GetSubscriptionPriceContinuation service;
    public final AccountFlowSource uiState;

    public CreatePasswordViewModel(ShowStepOwner showStepOwner, AccountDeletionUseCase accountDeletionUseCase) {
        this.router = showStepOwner;
        this.service = accountDeletionUseCase;
        // uiState is assigned before any work that receives this is launched, so that work never
        // sees it unset.
        this.uiState = StateFlows.create(CreatePasswordState.DEFAULT);
        launch(new LoadInitialState(this, null));
        CombineLambda combineLambda = new CombineLambda(1, null);
        // combine emits whenever either source emits, and distinctUntilChanged drops a combined
        // value equal to the previous one, so unchanged password/rules pairs are not collected
        // again.
        Flow distinctUntilChanged = ControlsLayoutKt.distinctUntilChanged(ControlsLayoutKt.combine(passwordFlow(), rulesFlow(), combineLambda));
        // Collection is bound to the scope returned for this view model and ends with it.
        ControlsLayoutKt.launchIn(new CollectState(3, distinctUntilChanged, this), AppContainer.viewModelScope(this));
    }

    @Override
    public final StateSource getState() {
        return this.uiState;
    }
}
