package app.resetpassword;

import app.flows.ScopeHolder;

import app.account.usecase.AccountDeletionUseCase;
import app.account.usecase.AccountStatusUseCase;
import app.account.usecase.ShowFlowCollector;
import app.account.usecase.ShowStepOwner;

import app.flow.a1_2;
import app.flow.u1_2;
import app.flow.v1_2;

import domain.AuthRepository;
import domain.GetSubscriptionPriceContinuation;
import domain.SessionStore;

import observers.FlowObserver;
import androidx.lifecycle.ViewModelKt;

public final class ResetPasswordViewModel extends ScopeHolder {
    public final GetSubscriptionPriceContinuation repository;
    public final AuthRepository authRepository;
    public final SessionStore sessionStore;
    public final u1_2 state;

    public ResetPasswordViewModel(ShowStepOwner showStepOwner, AccountDeletionUseCase accountDeletionUseCase, AccountStatusUseCase accountStatusUseCase) {
        this.repository = showStepOwner;
        this.authRepository = accountDeletionUseCase;
        this.sessionStore = accountStatusUseCase;
        // The state starts at ResetPasswordState.DEFAULT, and uiState exposes this same flow, so
        // every copy written here is what observers see.
        this.state = v1_2.a(ResetPasswordState.DEFAULT);
        initialize();
        launch(new PlayerController(this, null));
        // Combines primaryFlow and secondaryFlow and feeds them to the observer, collected in the
        // scope from jm.b_2.N(this).
        ag.e_2.w3(new FlowObserver(4, ag.e_2.I1(ag.e_2.V1(primaryFlow(), secondaryFlow(), new ShowFlowCollector(2, null))), this), ViewModelKt.getViewModelScope(this));
    }

    @Override
    public final a1_2 uiState() {
        return this.state;
    }
}
