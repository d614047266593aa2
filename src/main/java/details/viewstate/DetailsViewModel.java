/*
 * Base view model for detail screens that keeps three state flows: whether the user is signed in,
 * the list of available actions, and the package type read from preferences. The constructor
 * subscribes, in the view model's scope, to a query flow taken from the player object and to the
 * account repository's home flow. Both subscriptions keep running until that scope ends.
 * Subclasses supply the screen's own state by overriding getViewState or getUiState, and the other
 * state accessors read through them.
 */
package details.viewstate;

import android.support.v4.media.session.m_2;

import app.account.usecase.AccountRepositoryAdapter;
import app.account.usecase.DefaultDataSource;

import app.analytics2.Analytics;
import app.analytics2.AnalyticsHub;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;

import app.flow.emit.PreferencesRepository;

import app.flows.ScopeHolder;

import app.transition.ActionLambda;

import app.ui.screens.FlowAdapter;

import app1001.common.domain.model.MediaAsset;
import app1001.common.domain.model.subscription.PackageType;
import app1001.common.domain.model.subscription.PremiumContentType;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import data.DataSource;

import kotlinx.coroutines.Dispatchers;

import di.AppContainer;
import androidx.lifecycle.ViewModelKt;

import i7.LocalAnalyticsDataSourceHelper;

import observers.FlowObserver;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.SharingStarted;

public abstract class DetailsViewModel extends ScopeHolder {
    public final StateFlow accessState;
    public final StateFlow contentStateFlow;
    public final StateFlow packageStateFlow;
    public final DataSource dataSource;
    public final LocalAnalyticsDataSourceHelper analytics;
    public final MutableStateFlow contentState;
    public final MutableStateFlow packageState;
    public String query;
    /** contentState under the name EpisodeViewModel's pieces write the actions by. */
    public final MutableStateFlow<ActionsViewState> actionsState;
    /** packageStateFlow (signed in or not) under the name ShowDetailStateUpdater reads it by. */
    public final StateFlow<BaseDetailsViewState> detailsState;
    /** accessState (the stored package type) under the name ShowDetailStateUpdater reads it by. */
    public final StateFlow<PackageType> packageTypeState;

    public DetailsViewModel(m_2 player,
                            DefaultDataSource dataSource,
                            AccountRepositoryAdapter accountRepository,
                            LocalAnalyticsDataSourceHelper localAnalyticsDataSourceHelper,
                            PreferencesRepository preferences) {
        Intrinsics.checkNotNullParameter(localAnalyticsDataSourceHelper, "localAnalyticsDataSourceHelper");
        this.dataSource = dataSource;

        this.analytics = localAnalyticsDataSourceHelper;
        this.packageState = StateFlowKt.MutableStateFlow(BaseDetailsViewState.LOGGED_OUT);
        this.packageStateFlow = FlowKt.asStateFlow(packageState);

        this.contentState = StateFlowKt.MutableStateFlow(ActionsViewState.EMPTY);
        this.contentStateFlow = FlowKt.asStateFlow(contentState);

        // Eager sharing starts collecting preferences at once in the view model scope. The stored
        // value, read synchronously, serves as the initial value, so readers see a package type
        // before the first emission.
        this.accessState = FlowKt.stateIn(
            StoredPackageType.flow(preferences),
            ViewModelKt.getViewModelScope(this),
            SharingStarted.Companion.getEagerly(),
            StoredPackageType.value(preferences));
        // Stays empty until the first emission reaches SetQueryContinuation, which replaces it.
        this.query = "";
        // These casts retype the same objects and create no new flows, so a write through
        // actionsState is seen by collectors of contentStateFlow.
        this.actionsState = (MutableStateFlow<ActionsViewState>) contentState;
        this.detailsState = (StateFlow<BaseDetailsViewState>) packageStateFlow;
        this.packageTypeState = (StateFlow<PackageType>) accessState;


        // The field is cast to Flow; a value of any other type fails here with ClassCastException.
        Flow source = (Flow) player.c;

        // Each value the adapted flow emits is cast to String and stored in query, for as long as
        // the view model scope lives.
        FlowKt.launchIn(FlowKt.onEach(new FlowAdapter(source, 29), new SetQueryContinuation(this, null)), ViewModelKt.getViewModelScope(this));
        Flow packageTypeFlow = accountRepository.getHomeFlow();
        FlowKt.launchIn(new FlowObserver(5, packageTypeFlow, this), ViewModelKt.getViewModelScope(this));
    }

    public final void checkPremiumAccess(PackageType userPackageType,
                                         PremiumContentType premiumContentType,
                                         MediaAsset content) {
        Intrinsics.checkNotNullParameter(userPackageType, "userPackageType");
        Intrinsics.checkNotNullParameter(premiumContentType, "premiumContentType");
        Intrinsics.checkNotNullParameter(content, "content");
        // There are three cases. Paid content for a free user only records an analytics event. Any
        // non-free user launches PremiumAccessLambda in the view model scope. Free content for a
        // free user does nothing.
        if (!premiumContentType.isFree() && userPackageType.isFree()) {
            Analytics shared = AppContainer.analytics();
            PremiumContentEvent lambda = new PremiumContentEvent(content, 0);
            // The shared analytics object must be an AnalyticsHub; any other type throws
            // ClassCastException.
            AnalyticsHub now = (AnalyticsHub) shared;
            now.track(lambda);
        } else if (!userPackageType.isFree()) {
            CoroutineScope scope = ViewModelKt.getViewModelScope(this);
            BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PremiumAccessLambda(this, userPackageType, premiumContentType, content, null));
        }
    }

    public final void onAssetSelected(MediaAsset asset, boolean selected) {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // The selection work runs on the IO dispatcher, while the analytics event below is tracked
        // right away on the calling thread without waiting for it.
        BuildersKt.launch(scope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new AssetSelectionLambda(this, asset, selected, null));
        Analytics shared = AppContainer.analytics();
        ActionLambda lambda = new ActionLambda(3, asset, selected);
        AnalyticsHub now = (AnalyticsHub) shared;
        now.track(lambda);
    }

    /**
     * The screen's state, under the names the detail view models give it: MovieDetailViewModel
     * overrides getViewState, EpisodeViewModel getUiState; each default reads the other.
     */
    public StateFlow getViewState() {
        // A subclass must override at least one of the two, or each call passes back and forth
        // until the stack overflows.
        return getUiState();
    }

    public StateFlow getUiState() {
        return getViewState();
    }

    /** The stored package type, as ContentActionsCollector reads it. */
    public final StateFlow<PackageType> getPackageType() {
        return packageTypeState;
    }

    /** Whether the user is signed in, as ContentActionsCollector reads it. */
    public final StateFlow<BaseDetailsViewState> getBaseState() {
        return detailsState;
    }

    /** The screen's state, as MovieDetailLoadAction reads it. */
    public final StateFlow getStateFlow() {
        // Reads through getViewState, so a subclass override of either state method applies here
        // and in getState.
        return getViewState();
    }

    @Override
    public StateFlow getState() {
        return getViewState();
    }
}
