package app.account;

import aj.c0_2;
import aj.g2_2;

import app1001.common.domain.model.AuthState;
import app1001.common.domain.model.subscription.PackageType;

import app.flows.ScopeHolder;

import app.flow.a1_2;
import app.flow.c1_2;
import app.flow.u1_2;
import app.flow.v1_2;

import domain.AuthRepository;
import domain.DeleteUserSource;
import domain.LocalDataSource;
import domain.PreferenceRepository;
import domain.SubscriptionRepository;
import domain.SubscriptionSource2;

import local.DataSourceHolder;
import local.LocalUserAuthDataSource;

import storage.AppConfigRepository;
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
    public final u1_2 logoutState;
    public final c1_2 logoutStateFlow;
    public final DataSourceHolder localAuthSource;
    public final u1_2 settingsState;
    public final u1_2 loadingFlow;
    public final c1_2 settingsStateFlow;
    public final u1_2 isLoadingFlow;
    public final AuthRepository authRepository;
    public final SubscriptionRepository subscriptionRepository;
    public final SubscriptionSource2 cacheRepository;
    public final LocalDataSource userRepository;
    public final DeleteUserSource subscriptionCache;
    public final PreferenceRepository preferenceRepository;
    public final c0_2 analyticsTracker;
    public      g2_2         loadJob;

    public SettingsViewModel(AccountScreenModel accountScreenModel, AccountStatusUseCase accountStatusUseCase, ContentSourceAlt contentSourceAlt, ReadyStateForwarder readyStateForwarder, CatalogStepOwner catalogStepOwner, ForwardingRepository forwardingRepository, PreferencesRepository preferencesRepository, SignUpUseCase signUpUseCase, gj.c_2 dispatcherProvider, AppConfigRepository appConfigRepository, LocalUserAuthDataSource localUserAuthDataSource, AccountRepositoryAdapter accountRepositoryAdapter) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localUserAuthDataSource, "localUserAuthDataSource");
        this.authRepository          = accountStatusUseCase;
        this.subscriptionRepository  = contentSourceAlt;
        this.cacheRepository         = readyStateForwarder;
        this.userRepository          = catalogStepOwner;
        this.subscriptionCache       = forwardingRepository;
        this.localAuthSource         = preferencesRepository;
        this.preferenceRepository    = signUpUseCase;
        this.analyticsTracker        = dispatcherProvider;
        // Logout state starts with all five flags false.
        this.logoutState             = v1_2.a(new LogoutState(false, false, false, false, false));
        this.logoutStateFlow         = new c1_2(this.logoutState);
        c1_2 billingFlow = ag.e_2.k4(accountRepositoryAdapter.getHomeFlow(), jm.b_2.N(this), a2.p_2.T, AuthState.Anonymous.INSTANCE);
        String muid = preferencesRepository.getMuid();
        String phoneNumber = localUserAuthDataSource.phoneNumber();
        String userEmail = localUserAuthDataSource.userEmail();
        // Initial state: empty end date and image URL, Free package, phone, email and muid read
        // from local sources, no subscription, not loading and no error.
        this.settingsState      = v1_2.a(new SettingsViewState("", PackageType.Free.INSTANCE, phoneNumber, userEmail, muid, "", null, false, null));
        this.loadingFlow        = v1_2.a(0);
        this.settingsStateFlow  = new c1_2(this.loadingFlow);
        this.isLoadingFlow      = v1_2.a(Boolean.FALSE);
        // Index 0 runs the subscription type flow through variant 0, and index 1 below runs
        // billingFlow through variant 1; both are tied to this view model's scope.
        ag.e_2.w3(new LogoutFlowCollector(preferencesRepository.subscriptionTypeFlow, this, 0), jm.b_2.N(this));
        ag.e_2.w3(new LogoutFlowCollector(billingFlow, this, 1), jm.b_2.N(this));
        // The load job is started before the configuration is read, so the two may update
        // settingsState in either order.
        launch(new LoadSubscriptionJob(this, null));
            // The configuration is read synchronously on the constructing thread.
            String imageResizerServiceUrl = appConfigRepository.loadConfiguration().getImageResizerServiceUrl();
            u1_2 accountScreenStateAccountFlowSource;
            Object value;
            // Each pass copies a freshly read value, so a concurrent update is never overwritten
            // by a stale copy; the loop ends only when h returns true. Mask 479 sets every bit
            // except 32, so only baseImageUrl is replaced.
            do {
                accountScreenStateAccountFlowSource = this.settingsState;
                value                               = accountScreenStateAccountFlowSource.getValue();
            } while (!accountScreenStateAccountFlowSource.h(value, SettingsViewState.copy((SettingsViewState) value, null, null, null, imageResizerServiceUrl, null, null, 479)));

    }

    @Override
    public final a1_2 getState() {
        return this.settingsState;
    }

    public final void logout() {
        // The launched job is not kept, so this call leaves loadJob unchanged.
        ag.e_2.v3(jm.b_2.N(this), null, 0, new ObserveAccountStateJob(this, null), 3);
    }
}
