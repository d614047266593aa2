package app.ui.player;

import coroutines.CoroutineHelpers;

import datasource.ConfigurationSource;
import datasource.ContentDataSource;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.page.viewmodel.IndexedFlow;

import lifecycle.ViewModelKt;

import transforms.IndexedTransform;

import app.account.usecase.AccountSessionUseCase;
import app.account.usecase.ConfigurationProvider;

import app.flows.ScopeHolder;

public final class SplashViewModel extends ScopeHolder
{
    public final ConfigurationSource dataSource;
    public final ContentDataSource preferences;
    public final MutableStateFlow state;


    public SplashViewModel(ConfigurationProvider configurationProvider, AccountSessionUseCase accountSessionUseCase) {
        this.dataSource = configurationProvider;
        this.preferences = accountSessionUseCase;
        // The state must exist before the launches below, because both coroutines read it.
        this.state = StateFlowKt.MutableStateFlow(new SplashState(false, false, "", "", false, false));
        // Both coroutines run on the view model scope and are cancelled with it.
        CoroutineHelpers.launch(ViewModelKt.getViewModelScope(this), null, 0, new LoadIntroCoroutine(this, null), 3);
        CoroutineHelpers.launch(ViewModelKt.getViewModelScope(this), null, 0, new SplashSetupCoroutine(this, null), 3);
        // distinctUntilChanged lets the transform see only state changes. Equal copies from the
        // compare-and-set loop are skipped.
        Flow distinctFlow = CoroutineHelpers.distinctUntilChanged(new IndexedFlow(this.state, 12));
        CoroutineHelpers.launchIn(new IndexedTransform(10, distinctFlow, this), ViewModelKt.getViewModelScope(this));
    }

    @Override
    public final StateFlow getState() {
        return this.state;
    }
}
