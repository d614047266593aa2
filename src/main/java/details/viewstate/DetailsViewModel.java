package details.viewstate;

import android.support.v4.media.session.m_2;

import app.account.usecase.AccountRepositoryAdapter;
import app.account.usecase.DefaultDataSource;

import app.analytics2.Analytics;
import app.analytics2.AnalyticsHub;

import app.flow.AccountFlowSource;
import app.flow.Flow;
import app.flow.FlowFactory;
import app.flow.ReadOnlyFlow;

import app.flow.emit.PreferencesRepository;

import app.flows.ScopeHolder;

import app.transition.ActionLambda;

import app.ui.screens.FlowAdapter;

import app1001.common.domain.model.MediaAsset;
import app1001.common.domain.model.subscription.PackageType;
import app1001.common.domain.model.subscription.PremiumContentType;

import checks.Equality;

import coroutines.ControlsLayoutKt;

import data.DataSource;

import dispatchers.CoroutineDispatchers;

import injection.AppContainer;

import localanalytics.LocalAnalyticsDataSourceHelper;

import observers.FlowObserver;

import scopes.CoroutineScope;

import sharing.SharingDefaults;

/**
 * Holds the details screen state as flows: package state, content actions and subscription access.
 * It also keeps the latest query string.
 */
public abstract class DetailsViewModel extends ScopeHolder {
    public final ReadOnlyFlow accessState;
    public final ReadOnlyFlow contentStateFlow;
    public final ReadOnlyFlow packageStateFlow;
    public final DataSource dataSource;
    public final LocalAnalyticsDataSourceHelper analytics;
    public final AccountFlowSource contentState;
    public final AccountFlowSource packageState;
    public String query;

    public DetailsViewModel(m_2 player,
                            DefaultDataSource dataSource,
                            AccountRepositoryAdapter accountRepository,
                            LocalAnalyticsDataSourceHelper localAnalyticsDataSourceHelper,
                            PreferencesRepository preferences) {
        Equality.checkNotNullParameter(localAnalyticsDataSourceHelper, "localAnalyticsDataSourceHelper");
        this.dataSource = dataSource;

        // preferences is dereferenced below, so a null one fails during construction.
        this.analytics = localAnalyticsDataSourceHelper;
        // Starts as LOGGED_OUT. Readers get read-only wrappers; writes go through the mutable
        // fields.
        this.packageState = FlowFactory.create(BaseDetailsViewState.LOGGED_OUT);
        this.packageStateFlow = new ReadOnlyFlow(packageState);

        this.contentState = FlowFactory.create(ActionsViewState.EMPTY);
        this.contentStateFlow = new ReadOnlyFlow(contentState);

        // Shared in the view model's scope. getSubscriptionType() supplies the value readers see
        // before the flow first emits.
        this.accessState = ControlsLayoutKt.stateIn(
            preferences.subscriptionTypeFlow,
            AppContainer.scopeOf(this),
            SharingDefaults.DEFAULT,
            preferences.getSubscriptionType());
        // Empty until the player flow emits; SetQueryContinuation then overwrites it.
        this.query = "";


        Flow source = (Flow) player.c;

        // Both collections start from the constructor and capture this, so every flow field above
        // must be assigned first.
        ControlsLayoutKt.launchIn(ControlsLayoutKt.onEach(new FlowAdapter(source, 29), new SetQueryContinuation(this, null)), AppContainer.scopeOf(this));
        Flow packageTypeFlow = accountRepository.getHomeFlow();
        ControlsLayoutKt.launchIn(new FlowObserver(5, packageTypeFlow, this), AppContainer.scopeOf(this));
    }

    /**
     * Premium content with a free package only records an analytics event. Any paid package
     * launches the access check. Free content with a free package does nothing.
     */
    public final void checkPremiumAccess(PackageType userPackageType,
                                         PremiumContentType premiumContentType,
                                         MediaAsset content) {
        Equality.checkNotNullParameter(userPackageType, "userPackageType");
        Equality.checkNotNullParameter(premiumContentType, "premiumContentType");
        Equality.checkNotNullParameter(content, "content");
        if (!premiumContentType.isFree() && userPackageType.isFree()) {
            Analytics shared = AppContainer.analytics();
            PremiumContentEvent lambda = new PremiumContentEvent(content, 0);
            // Assumes the shared analytics is an AnalyticsHub; any other type throws
            // ClassCastException.
            AnalyticsHub now = (AnalyticsHub) shared;
            now.track(lambda);
        } else if (!userPackageType.isFree()) {
            CoroutineScope scope = AppContainer.scopeOf(this);
            ControlsLayoutKt.launch(scope, null, 0, new PremiumAccessLambda(this, userPackageType, premiumContentType, content, null), 3);
        }
    }

    /**
     * Selection work runs on the background dispatcher. The analytics event is tracked at once on
     * the calling thread without waiting for that work.
     */
    public final void onAssetSelected(MediaAsset asset, boolean selected) {
        CoroutineScope scope = AppContainer.scopeOf(this);
        ControlsLayoutKt.launch(scope, CoroutineDispatchers.background, 0, new AssetSelectionLambda(this, asset, selected, null), 2);
        Analytics shared = AppContainer.analytics();
        ActionLambda lambda = new ActionLambda(3, asset, selected);
        AnalyticsHub now = (AnalyticsHub) shared;
        now.track(lambda);
    }
}
