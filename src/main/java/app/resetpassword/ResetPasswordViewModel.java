package app.resetpassword;

import app.flows.ScopeHolder;

import app.account.usecase.AccountDeletionUseCase;
import app.account.usecase.AccountStatusUseCase;
import app.account.usecase.ShowFlowCollector;
import app.account.usecase.ShowStepOwner;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import domain.AuthRepository;
import domain.GetSubscriptionPriceContinuation;
import domain.SessionStore;

import observers.FlowObserver;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.FlowKt;

public final class ResetPasswordViewModel extends ScopeHolder {
    public final GetSubscriptionPriceContinuation repository;
    public final AuthRepository authRepository;
    public final SessionStore sessionStore;
    public final MutableStateFlow state;

    public ResetPasswordViewModel(ShowStepOwner showStepOwner, AccountDeletionUseCase accountDeletionUseCase, AccountStatusUseCase accountStatusUseCase) {
        this.repository = showStepOwner;
        this.authRepository = accountDeletionUseCase;
        this.sessionStore = accountStatusUseCase;
        // The state starts at ResetPasswordState.DEFAULT, and uiState exposes this same flow, so
        // every copy written here is what observers see.
        this.state = StateFlowKt.MutableStateFlow(ResetPasswordState.DEFAULT);
        initialize();
        launch(new PlayerController(this, null));
        // Combines primaryFlow and secondaryFlow and feeds them to the observer, collected in the
        // scope from jm.b_2.N(this).
        FlowKt.launchIn(new FlowObserver(4, FlowKt.distinctUntilChanged(FlowKt.combine(primaryFlow(), secondaryFlow(), new ShowFlowCollector(2, null))), this), ViewModelKt.getViewModelScope(this));
    }

    @Override
    public final StateFlow getState() {
        return this.state;
    }
}
