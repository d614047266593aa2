package observers;

import app.password.CreatePasswordState;
import app.password.CreatePasswordViewModel;
import app.resetpassword.ResetPasswordState;
import app.resetpassword.ResetPasswordViewModel;
import app.splash.SplashAction;
import app1001.common.domain.model.AuthState;
import details.viewstate.BaseDetailsViewState;
import details.viewstate.DetailsViewModel;
import app.ui.player.SplashViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Collects a view model's flag flow into that view model and emits Unit for each value. The mode
 * names the view model: 5 a detail view model (the account's AuthState, not a flag, sets its
 * sign-in state), 3 create password (the flag is isPasswordValid), 4 reset password (the flag
 * is enableContinueButton), 10 splash (true sends SplashAction once the splash is done).
 */
public final class FlowObserver implements Flow {
    public final int mode;
    public final Flow upstream;
    public final Object target;

    public FlowObserver(int mode, Flow upstream, Object target) {
        this.mode = mode;
        this.upstream = upstream;
        this.target = target;
    }

    @Override
    public final Object collect(final FlowCollector collector, Continuation continuation) {
        return this.upstream.collect(new FlowCollector() {
            @Override
            public Object emit(Object value, Continuation continuation) {
                if (mode == 5) {
                    // A detail view model's sign-in state: signed in while the account is a user.
                    ((DetailsViewModel) target).packageState.setValue(new BaseDetailsViewState(value instanceof AuthState.LoggedIn));
                    return collector.emit(Unit.INSTANCE, continuation);
                }
                apply(((Boolean) value).booleanValue());
                return collector.emit(Unit.INSTANCE, continuation);
            }
        }, continuation);
    }

    /** Writes the flag; each compare-and-set loop rebuilds the copy from the latest state. */
    public final void apply(boolean flag) {
        switch (this.mode) {
            case 3: {
                MutableStateFlow stateFlow = ((CreatePasswordViewModel) this.target).uiState;
                Object current;
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(current, CreatePasswordState.copy((CreatePasswordState) current, null, null, flag, null, null, false, false, 2039)));
                return;
            }
            case 4: {
                MutableStateFlow stateFlow = ((ResetPasswordViewModel) this.target).state;
                Object current;
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(current, ResetPasswordState.copy((ResetPasswordState) current, false, null, null, null, false, false, null, null, flag, 1023)));
                return;
            }
            case 10:
                if (flag) {
                    ((SplashViewModel) this.target).onEvent(SplashAction.INSTANCE);
                }
                return;
            default:
                throw new IllegalArgumentException("FlowObserver has no mode " + this.mode);
        }
    }
}
