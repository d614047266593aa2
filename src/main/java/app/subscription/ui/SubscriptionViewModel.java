/*
 * View model for the subscription screen that keeps a SubscriptionViewState in a MutableStateFlow
 * and drives it from billing events. The constructor opens a BillingClientHelper under its shared
 * lock and records a screen view. It then starts collecting the helper's updates and billing
 * errors on viewModelScope, and finally seeds state with the stored muid, subscription type and
 * image resizer URL. onSubscriptionSuccess launches FetchActiveSubscription with a callback, and
 * onCleared disconnects billing. Other coroutines in this package, such as HandlePurchases, write
 * into the same state flow.
 */
package app.subscription.ui;

import app.analytics2.Analytics;
import app.analytics2.AnalyticsHub;

import android.content.Context;

import app1001.common.domain.model.subscription.PackageType;

import i7.DataSourceHolder;
import i7.LocalUserAuthDataSource;

import app.billing.BillingClientHelper;

import di.AppContainer;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import lambdas.FlowCollectLambda;

import app.flow.emit.AppConfigRepository;
import app.flow.emit.PreferencesRepository;


import kotlinx.coroutines.Job;

import tracking.TrackedScreen;

import app.account.usecase.ConfigurationProvider;
import app.account.usecase.ContentSource;
import app.account.usecase.DownloadRepositoryAdapter;
import app.account.usecase.SignUpUseCase;

import app.flows.ScopeHolder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;

public final class SubscriptionViewModel extends ScopeHolder {
    public Job job;
    /**
     * Holds the PreferencesRepository passed in, cast back to that type to read the muid and
     * subscription type.
     */
    public final DataSourceHolder dataSourceHolder;
    public final LocalUserAuthDataSource userAuthDataSource;
    public final ContentSource contentQuery;
    public final ContentSource contentLookup;
    public final SignUpUseCase signUpAction;
    public final ConfigurationProvider configurationSource;
    public final DownloadRepositoryAdapter downloadRepository;
    public final BillingClientHelper billingConnection;
    /**
     * Single source of UI state. Writers in this package update it through compareAndSet retry
     * loops, so concurrent updates are not lost.
     */
    public final MutableStateFlow<SubscriptionViewState> state;

    public SubscriptionViewModel(PreferencesRepository preferencesRepository, LocalUserAuthDataSource userAuthDataSource, ContentSource contentSource, ContentSource contentSource2, SignUpUseCase signUpUseCase, ConfigurationProvider configurationProvider, DownloadRepositoryAdapter downloadRepositoryAdapter, Context context, AppConfigRepository appConfigRepository) {
        // userAuthDataSource is the only argument checked for null here.
        Intrinsics.checkNotNullParameter(userAuthDataSource, "userAuthDataSource");
        this.dataSourceHolder = preferencesRepository;
        this.userAuthDataSource = userAuthDataSource;
        this.contentQuery = contentSource;
        this.contentLookup = contentSource2;
        this.signUpAction = signUpUseCase;
        this.configurationSource = configurationProvider;
        this.downloadRepository = downloadRepositoryAdapter;
        BillingClientHelper connection;
        // The helper is built while holding BillingClientHelper.lock, which serialises
        // construction with any other code that synchronises on that lock.
        synchronized (BillingClientHelper.lock) {
            connection = new BillingClientHelper(context);
        }
        this.billingConnection = connection;
        // state must exist before the collectors below start, because they may write to it before
        // the seeding loop runs.
        this.state = StateFlowKt.MutableStateFlow(SubscriptionViewState.DEFAULT);
        Analytics analytics = AppContainer.analytics();
        TrackedScreen screen = TrackedScreen.SUBSCRIPTION;
        ((AnalyticsHub) analytics).track(screen);
        Flow updates = this.billingConnection.updates;
        // Collection of billing updates starts before state is seeded and runs until
        // viewModelScope is cancelled.
        FlowKt.launchIn(new FlowCollectLambda(12, updates, this), ViewModelKt.getViewModelScope(this));
        // Refused purchases end the loading and show the payment result sheet.
        SubscriptionViewModelMembersKt.collectBillingErrors(this);
        MutableStateFlow stateFlow = this.state;
        // Compare-and-set loop: preferences are reread on each attempt, and return ends the
        // constructor once the seeded copy is installed.
        while (true) {
            Object value = stateFlow.getValue();
            SubscriptionViewState subscriptionViewState = (SubscriptionViewState) value;
            String muid = ((PreferencesRepository) this.dataSourceHolder).getMuid();
            PackageType subscriptionType = ((PreferencesRepository) this.dataSourceHolder).getSubscriptionType();
            // A guest has no stored package yet: the plans screen starts from Free.
            if (subscriptionType == null) {
                subscriptionType = PackageType.Free.INSTANCE;
            }
            // loadConfiguration runs again on every retry, so a retry also picks up a fresh image
            // resizer URL.
            if (stateFlow.compareAndSet(value, SubscriptionViewState.copy$default(subscriptionViewState, false, false, null, false, false, false, 0, false, null, null, null, 0, muid, null, null, null, appConfigRepository.loadConfiguration().getImageResizerServiceUrl(), subscriptionType, null, null, 847871))) {
                return;
            }
        }
    }

    @Override
    public final void onCleared() {
        // Releases the billing connection that the constructor opened.
        this.billingConnection.disconnect();
    }

    @Override
    public final StateFlow getState() {
        // Exposes the mutable flow typed as a read-only StateFlow.
        return this.state;
    }

    public final void onSubscriptionSuccess(Function0 action) {
        // Returns at once; the lookup and the callback run later in a coroutine on viewModelScope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchActiveSubscription(this, action, null));
    }
}
