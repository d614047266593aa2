/*
 * Holds the account settings screen state in two mutable state flows, a SettingsViewState and a
 * LogoutState, each also exposed read-only, along with an integer loading flow and a boolean
 * loading flag. The constructor builds the first view state from the locally stored phone, email
 * and muid. It then starts collecting the subscription type flow and a billing state flow through
 * LogoutFlowCollector, launches LoadSubscriptionJob, and merges the configured image resizer URL
 * into the view state. logout starts ObserveAccountStateJob in the view model scope.
 */
package app.account;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import app1001.common.domain.model.AuthState;
import app1001.common.domain.model.subscription.PackageType;

import app.flows.ScopeHolder;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;


import i7.DataSourceHolder;
import i7.LocalUserAuthDataSource;

import app.flow.emit.AppConfigRepository;
import app.flow.emit.PreferencesRepository;

import app.account.usecase.AccountRepositoryAdapter;
import app.account.usecase.AccountScreenModel;
import app.account.usecase.AccountStatusUseCase;
import app.account.usecase.CatalogStepOwner;
import app.account.usecase.ContentSourceAlt;
import app.account.usecase.ForwardingRepository;
import app.account.usecase.ReadyStateForwarder;
import app.account.usecase.SignUpUseCase;

public final class SettingsViewModel extends ScopeHolder {
    public final MutableStateFlow<LogoutState> logoutState;
    /**
     * A read-only view of logoutState; all writes go through logoutState.
     */
    public final StateFlow logoutStateFlow;
    /**
     * Holds the PreferencesRepository passed to the constructor.
     */
    public final DataSourceHolder localAuthSource;
    public final MutableStateFlow<SettingsViewState> settingsState;
    public final MutableStateFlow<Integer> loadingFlow;
    public final StateFlow loadingStateFlow;
    public final MutableStateFlow<Boolean> isLoadingFlow;
    public final AccountStatusUseCase authRepository;
    public final ContentSourceAlt subscriptionRepository;
    public final ReadyStateForwarder cacheRepository;
    public final CatalogStepOwner userRepository;
    public final ForwardingRepository subscriptionCache;
    public final SignUpUseCase preferenceRepository;
    /**
     * Holds the CoroutineDispatcher passed in as dispatcherProvider.
     */
    public final CoroutineDispatcher analyticsTracker;
    public      Job         loadJob;

    public SettingsViewModel(AccountScreenModel accountScreenModel, AccountStatusUseCase accountStatusUseCase, ContentSourceAlt contentSourceAlt, ReadyStateForwarder readyStateForwarder, CatalogStepOwner catalogStepOwner, ForwardingRepository forwardingRepository, PreferencesRepository preferencesRepository, SignUpUseCase signUpUseCase, CoroutineDispatcher dispatcherProvider, AppConfigRepository appConfigRepository, LocalUserAuthDataSource localUserAuthDataSource, AccountRepositoryAdapter accountRepositoryAdapter) {
        super();
        // Only this argument is checked here, before phoneNumber and userEmail are read from it.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localUserAuthDataSource, "localUserAuthDataSource");
        this.authRepository          = accountStatusUseCase;
        this.subscriptionRepository  = contentSourceAlt;
        this.cacheRepository         = readyStateForwarder;
        this.userRepository          = catalogStepOwner;
        this.subscriptionCache       = forwardingRepository;
        this.localAuthSource         = preferencesRepository;
        this.preferenceRepository    = signUpUseCase;
        this.analyticsTracker        = dispatcherProvider;
        this.logoutState             = StateFlowKt.MutableStateFlow(new LogoutState(false, false, false, false, false));
        this.logoutStateFlow         = FlowKt.asStateFlow(this.logoutState);
        // Eagerly starts collecting the home flow at once in the view model scope. billingFlow
        // holds AuthState.Anonymous until the first emission and stays live until the scope is
        // cancelled.
        StateFlow billingFlow = FlowKt.stateIn(accountRepositoryAdapter.getHomeFlow(), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), AuthState.Anonymous.INSTANCE);
        String muid = preferencesRepository.getMuid();
        String phoneNumber = localUserAuthDataSource.phoneNumber();
        String userEmail = localUserAuthDataSource.userEmail();
        // The SettingsViewState constructor throws if phoneNumber, userEmail or muid is null. The
        // end date and baseImageUrl start empty, the package is Free, subscription and error are
        // null, and loading is false.
        this.settingsState      = StateFlowKt.MutableStateFlow(new SettingsViewState("", PackageType.Free.INSTANCE, phoneNumber, userEmail, muid, "", null, false, null));
        // Starts at 0, and loadingStateFlow is its read-only view.
        this.loadingFlow        = StateFlowKt.MutableStateFlow(0);
        this.loadingStateFlow   = FlowKt.asStateFlow(this.loadingFlow);
        this.isLoadingFlow      = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        // launchIn collects each LogoutFlowCollector in the view model scope without suspending
        // the constructor, and the index 0 or 1 picks the collector's mode.
        FlowKt.launchIn(new LogoutFlowCollector(preferencesRepository.getSubscriptionTypeFlow(), this, 0), ViewModelKt.getViewModelScope(this));
        FlowKt.launchIn(new LogoutFlowCollector(billingFlow, this, 1), ViewModelKt.getViewModelScope(this));
        // Started through the inherited launch after settingsState has been assigned, so the job
        // can read the initial view state.
        launch(new LoadSubscriptionJob(this, null));
            // loadConfiguration runs synchronously inside the constructor, and the loop below
            // merges its URL into settingsState.
            String imageResizerServiceUrl = appConfigRepository.loadConfiguration().getImageResizerServiceUrl();
            MutableStateFlow accountScreenStateAccountFlowSource;
            Object value;
            // Each pass copies a freshly read value, so a concurrent update is never overwritten
            // by a stale copy; the loop ends only when compareAndSet returns true. Mask 479 sets every bit
            // except 32, so only baseImageUrl is replaced.
            do {
                accountScreenStateAccountFlowSource = this.settingsState;
                value                               = accountScreenStateAccountFlowSource.getValue();
            } while (!accountScreenStateAccountFlowSource.compareAndSet(value, SettingsViewState.copy((SettingsViewState) value, null, null, null, imageResizerServiceUrl, null, null, 479)));

    }

    @Override
    public final StateFlow getState() {
        // Returns the mutable flow itself, typed as StateFlow.
        return this.settingsState;
    }

    public final void logout() {
        // Returns at once. Each call launches its own ObserveAccountStateJob in the view model
        // scope, with default start and an empty added context.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveAccountStateJob(this, null));
    }
}
