/*
 * Keeps the browse screen's state in one MutableStateFlow and fills it from several repositories.
 * The constructor does all the wiring. It turns the CMS configuration and the subscription type
 * into eagerly shared StateFlows and seeds the state with three labelled sections and an empty
 * query. It then starts watching the query flow and launches an initial load. loadMovies,
 * loadGenres and loadSeries each restart a single coroutine. The collectors in this package write
 * their results back into the same state through compare-and-set loops.
 */
package app.browse;

import app.flow.emit.AppConfigRepository;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;

import app1001.common.domain.model.cms.ApplicationConfiguration;
import app1001.common.domain.model.cms.Page;
import app1001.common.domain.model.subscription.PackageType;

import app.account.usecase.ConfigurationProvider;
import app.account.usecase.GenreRepositoryImpl;
import app.account.usecase.MovieRepositoryImpl;
import app.account.usecase.ShowAssetsProvider;
import app.account.usecase.SeriesRepositoryImpl;
import app.account.usecase.SeasonListProvider;

import app.cms.content.CmsRepository;

import app.flow.emit.PreferencesRepository;

import app.flows.ScopeHolder;


import app.repository.GenreRepository;
import app.repository.MovieRepository;
import app.repository.ProviderRepository;
import app.repository.SeriesRepository;
import app.repository.SettingsRepository;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.compose.ui.text.input.TextFieldValue;
import util.TextFieldValues;

import tv.app1001.android.R;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
public final class BrowseViewModel extends ScopeHolder {

    /**
     * Latest movie load. It is null until loadMovies first runs and is cancelled when a newer one
     * starts.
     */
    public Job movieJob;

    /**
     * Latest series load, replaced on every loadSeries call.
     */
    public Job seriesJob;

    /**
     * Latest genre load, replaced on every loadGenres call.
     */
    public Job genreJob;

    public final MovieRepository movieRepository;

    public final SeriesRepository seriesRepository;

    public final GenreRepository genreRepository;

    public final ProviderRepository providerRepository;

    public final SettingsRepository settingsRepository;

    public String query;

    /**
     * Always holds a value: the EMPTY configuration until the CMS flow first emits.
     */
    public final StateFlow configuration;

    public final MutableStateFlow<BrowseState> state;

    public final StateFlow packageType;

    public BrowseViewModel(ConfigurationProvider configurationProvider, android.support.v4.media.session.FlowHolder queryHolder, MovieRepositoryImpl movieRepository, SeriesRepositoryImpl seriesRepository, GenreRepositoryImpl genreRepository, ShowAssetsProvider providerRepository, SeasonListProvider settingsRepository, PreferencesRepository preferencesRepository) {
        this.movieRepository = movieRepository;
        this.seriesRepository = seriesRepository;
        this.genreRepository = genreRepository;
        this.providerRepository = providerRepository;
        this.settingsRepository = settingsRepository;
        this.query = "";
        // Reaches the flow through two casts. The provider's source must be a CmsRepository whose
        // configProvider is an AppConfigRepository, or this line throws ClassCastException.
        StateFlow configurationFlow = ((AppConfigRepository) ((CmsRepository) configurationProvider.configSource).configProvider).configurationFlow;
        CoroutineScope configurationScope = ViewModelKt.getViewModelScope(this);
        // Eager sharing starts collecting at once in the view-model scope, so both derived flows
        // track their sources even before anyone observes them.
        SharingStarted started = SharingStarted.Companion.getEagerly();
        this.configuration = FlowKt.stateIn(configurationFlow, configurationScope, started, ApplicationConfiguration.Companion.getEMPTY());
        int stable = BrowseSection.$stable;
        BrowseSection movies = LabelFactory.create(R.string.movies);
        BrowseSection tvShows = LabelFactory.create(R.string.tvShows);
        BrowseSection series = LabelFactory.create(R.string.series);
        TextFieldValue emptyQuery = TextFieldValues.emptyTextFieldValue();
        Page emptyPage = Page.Companion.getEMPTY();
        this.state = StateFlowKt.MutableStateFlow(new BrowseState(movies, tvShows, series, emptyQuery, true, emptyPage, null, false));
        CoroutineScope packageScope = ViewModelKt.getViewModelScope(this);
        PackageType currentType = preferencesRepository.getSubscriptionType();
        // Seeded with the subscription type read synchronously, so packageType has the current
        // value before the preferences flow first emits.
        this.packageType = FlowKt.stateIn(preferencesRepository.getSubscriptionTypeFlow(), packageScope, started, currentType);
        Flow queryFlow = (Flow) queryHolder.flow;
        // distinctUntilChanged drops repeated equal queries, so QueryObserver runs only when the
        // query changes. Collection lasts as long as the view-model scope.
        FlowKt.launchIn(FlowKt.onEach(FlowKt.distinctUntilChanged(queryFlow), new QueryObserver(this, null)), ViewModelKt.getViewModelScope(this));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitialLoader(this, null));
    }

    @Override
    public final MutableStateFlow<BrowseState> getState() {
        return this.state;
    }

    /**
     * Cancelling the previous job first keeps at most one movie load running, so a slow earlier
     * page cannot land after a newer request.
     */
    public final void loadMovies(int page) {
        Job job = this.movieJob;
        if (job != null) {
            job.cancel(null);
        }
        this.movieJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MoviesLoader(this, page, null));
    }

    /**
     * Same cancel-then-launch pattern as loadMovies, using genreJob and GenresLoader.
     */
    public final void loadGenres(int page) {
        Job job = this.genreJob;
        if (job != null) {
            job.cancel(null);
        }
        this.genreJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GenresLoader(this, page, null));
    }

    /**
     * Same cancel-then-launch pattern, using seriesJob and SeriesLoader.
     */
    public final void loadSeries(int page) {
        Job job = this.seriesJob;
        if (job != null) {
            job.cancel(null);
        }
        this.seriesJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SeriesLoader(this, page, null));
    }

    /**
     * Text at or above the configured minimum length passes outright. With a threshold of 3, "abc"
     * and "a1" pass and "ab" fails. Empty text fails whenever the threshold is above 0.
     */
    public final boolean isValidQuery(String text) {
        boolean valid = true;
        if (text.length() < ((ApplicationConfiguration) configuration.getValue()).getSearchMinimumLetterThreshold()) {
            // Short queries are still accepted when they contain a number
            if (!new kotlin.text.Regex("-?[0-9]+(\\.[0-9]+)?").containsMatchIn(text)) {
                valid = false;
            }
        }
        return valid;
    }
}
