/*
 * Drives the show details screen. A MutableStateFlow of ShowDetailViewState holds the screen's
 * state, and each write to it goes through a compareAndSet retry loop, so concurrent writers do
 * not overwrite each other. The constructor starts two collections in the view model scope: one
 * over the view model's own state through SwitchingFlow, and one over the subscription type
 * through PackageTypeCollector. loadContent updates the state, then restarts two collections,
 * cancelling any earlier run of each: the combined show and favorite flows feed
 * ShowDetailStateUpdater, and the asset stream feeds RecommendationsLoader. selectSeason records
 * the new season in the state and hands both the new and the previous season to
 * SelectSeasonAction.
 */
package app.content.details;

import app1001.common.domain.model.Season;
import app1001.common.domain.model.cms.Page;

import i7.LocalAnalyticsDataSourceHelper;

import connectivity.ConnectivityManager;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.account2.FavoriteRepositoryImpl;

import app.page.viewmodel.IndexedFlow;

import app.flow.emit.PreferencesRepository;

import repository.AnalyticsRepository;
import repository.AssetRepository;
import repository.EpisodeRepository;
import repository.PlaybackRepository;
import repository.SeasonRepository;
import repository.ShowAssetsRepository;
import repository.ShowRepository;

import app.account.usecase.AccountRepositoryAdapter;
import app.account.usecase.AssetDetailsSource;
import app.account.usecase.AssetRepositoryImpl;
import app.account.usecase.EpisodeListProvider;
import app.account.usecase.SeasonListProvider;
import app.account.usecase.ShowAssetsProvider;
import app.account.usecase.WatchProgressUseCase;

import details.viewstate.DetailsViewModel;

import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
public final class EpisodeViewModel extends DetailsViewModel {
    public boolean autoPlay;
    public final ConnectivityManager connectivityManager;
    public final AssetRepository episodeRepository;
    public final PlaybackRepository episodesRepository;
    public final android.support.v4.media.session.m_2 mediaSession;
    public final Page asset;
    /**
     * Not final, because setAssetId replaces it; only loadContent calls made after that pick up
     * the new id.
     */
    public String showId;
    public final String seasonId;
    public final String episodeId;
    public boolean autoStart;
    public final boolean isTrailer;
    public final SeasonRepository playbackRepository;
    public final ShowRepository showRepository;
    public final EpisodeRepository seasonRepository;
    public final ShowAssetsRepository assetRepository;
    public final AnalyticsRepository analyticsRepository;
    public final MutableStateFlow<ShowDetailViewState> uiState;
    /** The running season load (SelectSeasonAction), which the next season's load stops. */
    public kotlinx.coroutines.Job seasonJob;
    /** The running show/favorite and asset collections started by loadContent. */
    private kotlinx.coroutines.Job showJob;
    private kotlinx.coroutines.Job assetJob;

    public EpisodeViewModel(
            Page page,
            String assetId,
            String seasonId,
            String episodeId,
            boolean autoStart,
            boolean isTrailer,
            SeasonListProvider playbackRepository,
            WatchProgressUseCase showRepository,
            AssetRepositoryImpl episodeRepository,
            AssetRepositoryImpl seasonRepository,
            ConnectivityManager connectivityManager,
            android.support.v4.media.session.m_2 mediaSession,
            ShowAssetsProvider assetRepository,
            AssetDetailsSource episodesRepository,
            LocalAnalyticsDataSourceHelper localAnalyticsDataSourceHelper,
            EpisodeListProvider analyticsRepository,
            WatchProgressUseCase watchProgressUseCase,
            AccountRepositoryAdapter accountRepository,
            PreferencesRepository preferencesRepository
    ) {
        // The base class gets the media session, the second WatchProgressUseCase, the account
        // adapter, the analytics helper and the preferences repository; the first
        // WatchProgressUseCase is kept here for favorites.
        super(mediaSession, watchProgressUseCase, accountRepository, localAnalyticsDataSourceHelper, preferencesRepository);

        // Only the page, the three ids, the connectivity manager and the analytics helper are
        // checked here, each failing fast with its parameter name; the repositories and use cases
        // are not checked.
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        Intrinsics.checkNotNullParameter(seasonId, "seasonId");
        Intrinsics.checkNotNullParameter(episodeId, "episodeId");

        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");

        Intrinsics.checkNotNullParameter(localAnalyticsDataSourceHelper, "localAnalyticsDataSourceHelper");

        this.asset = page;
        this.showId = assetId;
        this.seasonId = seasonId;
        this.episodeId = episodeId;
        this.autoStart = autoStart;
        this.isTrailer = isTrailer;
        this.playbackRepository = playbackRepository;
        this.showRepository = showRepository;
        // The episodeRepository argument is stored in the seasonRepository field, and the
        // seasonRepository argument in episodeRepository; the other fields take the argument of
        // the same name.
        this.seasonRepository = episodeRepository;
        this.episodeRepository = seasonRepository;
        this.connectivityManager = connectivityManager;
        this.mediaSession = mediaSession;
        this.assetRepository = assetRepository;
        this.episodesRepository = episodesRepository;
        this.analyticsRepository = analyticsRepository;

        // Starts at INITIAL before either collector is launched, so INITIAL is the first value the
        // self-observing flow sees.
        this.uiState = StateFlowKt.MutableStateFlow(ShowDetailViewState.INITIAL);

        // Observe the view model's own state through a read-only wrapper.
        IndexedFlow uiFlow = new IndexedFlow(FlowKt.asStateFlow(this.uiState), 4);
        // SwitchingFlow then sees a value only when it differs from the one before it.
        Flow distinctUiFlow = FlowKt.distinctUntilChanged(uiFlow);
        FlowKt.launchIn(
                new SwitchingFlow(distinctUiFlow, this, 0),
                ViewModelKt.getViewModelScope(this)
        );

        // The subscription type is observed for the life of the view model scope, and
        // PackageTypeCollector runs only when the type changes, not on repeated equal emissions.
        FlowKt.launchIn(
                FlowKt.onEach(
                        FlowKt.distinctUntilChanged(preferencesRepository.getSubscriptionTypeFlow()),
                        new PackageTypeCollector(this, null)
                ),
                ViewModelKt.getViewModelScope(this)
        );
    }

    @Override
    public final StateFlow getUiState() {
        return this.uiState;
    }

    public final void loadContent() {
        MutableStateFlow stateFlow;
        Object value;
        // Atomically update the view state.
        do {
            stateFlow = this.uiState;
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, ShowDetailViewState.copy((ShowDetailViewState) value, null, true, false, null, false, null, null, null, null, false, null, 2041)));
        // These casts rely on the constructor. assetRepository is only ever given a
        // ShowAssetsProvider, and showRepository a WatchProgressUseCase, whose favorite repository
        // is expected to be a FavoriteRepositoryImpl.
        Flow asset = ((ShowAssetsProvider) this.assetRepository).observeShow(this.showId);
        Flow favorites = ((FavoriteRepositoryImpl) ((WatchProgressUseCase) this.showRepository).favoriteRepository).observeFavorite(this.showId);
        IndexedFlow favoriteFlow = new IndexedFlow(favorites, 5);
        ShowDetailStateUpdater flatMap = new ShowDetailStateUpdater(this, null);
        // Cancelling the earlier collection first means repeated loadContent calls leave only one
        // show and favorite collector writing state.
        if (this.showJob != null) {
            this.showJob.cancel((java.util.concurrent.CancellationException) null);
        }
        // combine waits until both the show flow and the favorite flow have emitted. After that it
        // calls ShowDetailStateUpdater with the latest pair each time either flow changes.
        this.showJob = FlowKt.launchIn(
                FlowKt.combine(asset, favoriteFlow, flatMap),
                ViewModelKt.getViewModelScope(this)
        );

        // The asset stream is replaced the same way; it is requested for the current showId and
        // query.
        if (this.assetJob != null) {
            this.assetJob.cancel((java.util.concurrent.CancellationException) null);
        }
        this.assetJob = FlowKt.launchIn(
                FlowKt.onEach(
                        ((AssetDetailsSource) this.episodesRepository).getAssetStream(
                                this.showId,
                                this.query
                        ),
                        new RecommendationsLoader(this, null)
                ),
                ViewModelKt.getViewModelScope(this)
        );
    }

    public final void selectSeason(Season season) {
        MutableStateFlow stateFlow = this.uiState;
        // Read before the update, so SelectSeasonAction gets the season that was selected until
        // now, even when it equals season.
        Season previousSeason = ((ShowDetailViewState) stateFlow.getValue()).selectedSeason;
        Object value;
        // Atomically update the view state.
        while (!stateFlow.compareAndSet(value = stateFlow.getValue(), ShowDetailViewState.copy((ShowDetailViewState) value, null, false, false, null, false, null, season, null, null, false, null, 1983))) {
        }
        // The season work runs in its own coroutine in the view model scope, so selectSeason
        // returns right after the state update.
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new SelectSeasonAction(this, season, previousSeason, null));
    }

    /** The detail page this show opened from, as RecommendationsLoader reads it. */
    public final Page getPage() {
        return this.asset;
    }

    /** The show's id under the name ContentTabsCollector and RecommendationsLoader use. */
    public final String getAssetId() {
        return this.showId;
    }

    /**
     * Collections already running keep the old id; call loadContent afterwards to restart them
     * with the new one.
     */
    public final void setAssetId(String assetId) {
        this.showId = assetId;
    }
}
