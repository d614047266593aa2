/*
 * View model holding the reset-password screen's state in a MutableStateFlow that starts at
 * ResetPasswordState.DEFAULT. After setting the state, the constructor launches a PlayerController
 * bound to this model. It then starts a collector in the view model scope that combines the two
 * derived flows, drops consecutive repeats, and hands the combined values to a FlowObserver.
 */
package app.resetpassword;

import app.flows.ScopeHolder;

import app.account.usecase.AccountDeletionUseCase;
import app.account.usecase.AccountStatusUseCase;
import usecase.CombineLambda;
import app.account.usecase.ShowStepOwner;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import observers.FlowObserver;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.FlowKt;

public final class ResetPasswordViewModel extends ScopeHolder {
    public final ShowStepOwner repository;
    public final AccountDeletionUseCase authRepository;
    public final AccountStatusUseCase sessionStore;
    public final MutableStateFlow state;

    public ResetPasswordViewModel(ShowStepOwner showStepOwner, AccountDeletionUseCase accountDeletionUseCase, AccountStatusUseCase accountStatusUseCase) {
        this.repository = showStepOwner;
        this.authRepository = accountDeletionUseCase;
        this.sessionStore = accountStatusUseCase;
        // The state flow must exist before the calls below, since both derived flows are built
        // from this.state and would otherwise receive null.
        this.state = StateFlowKt.MutableStateFlow(ResetPasswordState.DEFAULT);
        initialize();
        launch(new PlayerController(this, null));
        FlowKt.launchIn(new FlowObserver(4, FlowKt.distinctUntilChanged(FlowKt.combine(primaryFlow(), secondaryFlow(), new CombineLambda(2, null))), this), ViewModelKt.getViewModelScope(this));
    }

    @Override
    public final StateFlow getState() {
        return this.state;
    }

    /** The screen starts idle: the busy flag is lowered before any work is launched. */
    public final void initialize() {
        exit();
    }

    /** Whether the new password passes the rules. */
    public final Flow primaryFlow() {
        return ResetPasswordSteps.primaryFlow(this.state);
    }

    /** Whether the confirmation equals the new password. */
    public final Flow secondaryFlow() {
        return ResetPasswordSteps.secondaryFlow(this.state);
    }
}
