/*
 * Drives the create password screen from one MutableStateFlow of CreatePasswordState that starts
 * at DEFAULT. The constructor launches LoadInitialState. It then subscribes, in the view model
 * scope, to the combined password and rules flows through FlowObserver. processEvent changes the
 * state in place for typed text and launches SubmitPasswordTask on submit.
 */
package app.password;

import kotlinx.coroutines.flow.FlowKt;

import androidx.compose.ui.text.input.TextFieldValue;

import app.account.usecase.AccountDeletionUseCase;
import usecase.CombineLambda;
import app.account.usecase.ShowStepOwner;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.flows.ScopeHolder;

import androidx.lifecycle.ViewModelKt;

import observers.FlowObserver;

public final class CreatePasswordViewModel extends ScopeHolder {
    public final ShowStepOwner router;
    public final AccountDeletionUseCase service;
    public final MutableStateFlow uiState;

    public CreatePasswordViewModel(ShowStepOwner showStepOwner, AccountDeletionUseCase accountDeletionUseCase) {
        this.router = showStepOwner;
        this.service = accountDeletionUseCase;
        // uiState must be set before the launch and the flow calls below, because they read it.
        this.uiState = StateFlowKt.MutableStateFlow(CreatePasswordState.DEFAULT);
        launch(new LoadInitialState(this, null));
        CombineLambda combineLambda = new CombineLambda(1, null);
        // distinctUntilChanged lets FlowObserver see a combined value only when it differs from
        // the previous one, so repeated identical state does not trigger it again.
        Flow distinctUntilChanged = FlowKt.distinctUntilChanged(FlowKt.combine(passwordFlow(), rulesFlow(), combineLambda));
        FlowKt.launchIn(new FlowObserver(3, distinctUntilChanged, this), ViewModelKt.getViewModelScope(this));
    }

    @Override
    public final StateFlow getState() {
        return this.uiState;
    }

    /**
     * What the create password screen sends: PasswordChanged stores the typed text (the rules then
     * decide isPasswordValid) and clears an error; OnSubmitPassword sets the password held in state.
     */
    public final void processEvent(CreatePasswordAction event) {
        if (event instanceof PasswordChanged) {
            TextFieldValue value = ((PasswordChanged) event).textFieldValue;
            Object current;
            // Reads and then compare-and-sets in a loop. If another coroutine changes the state
            // between the read and the write, the copy is rebuilt from the newer value and that
            // update is not lost.
            do {
                current = this.uiState.getValue();
            } while (!this.uiState.compareAndSet(current, CreatePasswordState.copy((CreatePasswordState) current, value.getText(), value, false, null, null, false, false, 2047 & ~(1 | 2 | 4 | 32))));
        } else if (event instanceof OnSubmitPassword) {
            // Submits the password held in state at the moment the event arrives; later typing
            // does not change it.
            launch(new SubmitPasswordTask(this, ((CreatePasswordState) this.uiState.getValue()).password, null));
        }
    }

    /** The password typed so far; with rulesFlow it decides isPasswordValid. */
    public final Flow passwordFlow() {
        return CreatePasswordSteps.passwordFlow(this.uiState);
    }

    /** The loaded password rules. */
    public final Flow rulesFlow() {
        return CreatePasswordSteps.rulesFlow(this.uiState);
    }
}
