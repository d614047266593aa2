/*
 * Owns the splash screen's SplashState flow and starts its work from the constructor: it seeds an
 * all-false state with empty URLs, launches LoadIntroCoroutine and SplashSetupCoroutine, then
 * observes the finished signal derived from the state. All three run in the view model's scope, so
 * they end when that scope is cancelled.
 */
package app.ui.player;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.ViewModelKt;

import observers.FlowObserver;

import app.account.usecase.AccountSessionUseCase;
import app.account.usecase.ConfigurationProvider;

import app.flows.ScopeHolder;

public final class SplashViewModel extends ScopeHolder
{
    public final ConfigurationProvider dataSource;
    public final AccountSessionUseCase preferences;
    public final MutableStateFlow state;


    public SplashViewModel(ConfigurationProvider configurationProvider, AccountSessionUseCase accountSessionUseCase) {
        this.dataSource = configurationProvider;
        this.preferences = accountSessionUseCase;
        // state must be assigned before the launches below, because LoadIntroCoroutine reads and
        // writes it through this view model.
        this.state = StateFlowKt.MutableStateFlow(new SplashState(false, false, "", "", false, false));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadIntroCoroutine(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashSetupCoroutine(this, null));
        // distinctUntilChanged drops repeated values, so the observer reacts only when the
        // finished signal changes.
        Flow distinctFlow = FlowKt.distinctUntilChanged(SplashSteps.splashFinished(this.state));
        FlowKt.launchIn(new FlowObserver(10, distinctFlow, this), ViewModelKt.getViewModelScope(this));
    }

    @Override
    public final StateFlow getState() {
        return this.state;
    }

    /** Events of the splash: SplashAction (the splash is done) is passed on to the UI. */
    public final void onEvent(Object event) {
        SplashSteps.onEvent(this, event);
    }
}
