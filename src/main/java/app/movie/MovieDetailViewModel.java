/*
 * Holds the movie detail screen's state for one asset. viewState starts as
 * MovieDetailViewState.DEFAULT and is changed through compareAndSet loops, both here and in
 * MovieDetailLoadAction. loadMovieDetails collects MovieDataSource.getMovieDetails(assetId) in the
 * view model scope and keeps the resulting Job, so that a later load can cancel it first. onAction
 * turns screen events into loads, and resetViewState hides the mobile-data dialog.
 */
package app.movie;

import app1001.common.domain.model.cms.Page;

import details.viewstate.DetailsViewModel;

import app.account.usecase.AccountRepositoryAdapter;
import app.account.usecase.AssetDetailsSource;
import app.account.usecase.AssetRepositoryImpl;
import app.account.usecase.MovieDataSource;
import app.account.usecase.WatchProgressUseCase;
import repository.AssetCatalogRepository;
import repository.AssetDetailsRepository;
import repository.AssetRepository;
import repository.MovieRepository;
import connectivity.ConnectivityMonitor;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import androidx.lifecycle.ViewModelKt;
import app.flow.emit.PreferencesRepository;

import i7.LocalAnalyticsDataSourceHelper;

import kotlin.jvm.internal.Intrinsics;

public final class MovieDetailViewModel extends DetailsViewModel {
    public final Page page;
    public final String assetId;
    public final ConnectivityMonitor connectivityManager;
    public final android.support.v4.media.session.m_2 mediaSessionManager;
    public final MovieRepository movieDataSource;
    public final AssetDetailsRepository assetDetailsSource;
    /**
     * Backing flow for getViewState; MovieDetailLoadAction writes each load result into it.
     */
    public final MutableStateFlow viewState;
    /**
     * Both repository fields receive AssetRepositoryImpl instances, so that class implements both
     * interfaces.
     */
    public final AssetRepository assetRepository;
    public final AssetCatalogRepository assetRepository2;
    public boolean hasSeeAll;

    public MovieDetailViewModel(Page page, String assetId, boolean hasSeeAll, AssetRepositoryImpl assetRepository, AssetRepositoryImpl assetRepository2, ConnectivityMonitor connectivityManager, android.support.v4.media.session.m_2 mediaSessionManager, MovieDataSource movieDataSource, AssetDetailsSource assetDetailsSource, WatchProgressUseCase watchProgressUseCase, AccountRepositoryAdapter accountRepositoryAdapter, LocalAnalyticsDataSourceHelper localAnalyticsDataSourceHelper, PreferencesRepository preferencesRepository) {
        // Five dependencies go to DetailsViewModel; of these, only mediaSessionManager is also
        // kept in a field here.
        super(mediaSessionManager, watchProgressUseCase, accountRepositoryAdapter, localAnalyticsDataSourceHelper, preferencesRepository);
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        Intrinsics.checkNotNullParameter(localAnalyticsDataSourceHelper, "localAnalyticsDataSourceHelper");
        this.page = page;
        this.assetId = assetId;
        this.hasSeeAll = hasSeeAll;
        this.assetRepository = assetRepository;
        this.assetRepository2 = assetRepository2;
        this.connectivityManager = connectivityManager;
        this.mediaSessionManager = mediaSessionManager;
        this.movieDataSource = movieDataSource;
        this.assetDetailsSource = assetDetailsSource;
        // DEFAULT has isLoading true, so the screen shows loading until the first result arrives.
        this.viewState = StateFlowKt.MutableStateFlow(MovieDetailViewState.DEFAULT);
    }

    @Override
    public final StateFlow getViewState() {
        return viewState;
    }

    public final void resetViewState() {
        MutableStateFlow stateFlow;
        Object previous;
        MovieDetailViewState updated;
        do {
            stateFlow = viewState;
            previous = stateFlow.getValue();
            // Mask 47 (1+2+4+8+32) keeps every field except the dialog flag, which becomes false.
            updated = MovieDetailViewState.copy((MovieDetailViewState) previous, null, false, null, false, false, 47);
        } while (!stateFlow.compareAndSet(previous, updated));
    }

    /** The running load of the movie; a new load replaces it. */
    public kotlinx.coroutines.Job loadJob;

    /**
     * Loads the movie, and again on each change of its favourite, watch progress or download:
     * MovieDataSource.getMovieDetails's results go through MovieDetailLoadAction into the view
     * state and the action list. A load started again (RefreshMovieDetails) shows loading first.
     */
    public final void loadMovieDetails() {
        // On the first call loadJob is null, so both the cancel and the loading update are skipped
        // and the initial DEFAULT loading state stays.
        if (loadJob != null) {
            // Cancelling first stops the old collection, so its later results cannot overwrite the
            // state of the new load.
            loadJob.cancel(null);
            Object previous;
            do {
                previous = viewState.getValue();
            } while (!viewState.compareAndSet(previous, MovieDetailViewState.copy((MovieDetailViewState) previous, null, true, null, false, false, 57)));
        }
        // onEach runs a new MovieDetailLoadAction run for each emission, and launchIn in
        // viewModelScope ends the collection when the view model is cleared.
        loadJob = FlowKt.launchIn(FlowKt.onEach(((MovieDataSource) movieDataSource).getMovieDetails(assetId), new MovieDetailLoadAction(this, null)), ViewModelKt.getViewModelScope(this));
    }

    /** The screen's events: RefreshMovieDetails loads the movie again. */
    public final void onAction(MovieDetailAction action) {
        // Every other action type, such as AddDownload or PauseDownload, has no effect here.
        if (action instanceof RefreshMovieDetails) {
            loadMovieDetails();
        }
    }
}
