/*
 * Builds the episode view model for one show-details screen. The constructor stores the page, the
 * three ids and the cache and offline flags. create reaches the application component through the
 * provider's parent, gathers every dependency from it, and passes them with the stored values to
 * EpisodeViewModel. The requested model class is not consulted, so an EpisodeViewModel is returned
 * whatever class is asked for.
 */
package app.content.details;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app1001.common.domain.model.cms.Page;

import app.account.usecase.AccountRepositoryAdapter;
import app.account.usecase.AssetDetailsSource;
import app.account.usecase.AssetRepositoryImpl;
import app.account.usecase.EpisodeListProvider;
import app.account.usecase.SeasonListProvider;
import app.account.usecase.ShowAssetsProvider;
import app.account.usecase.WatchProgressUseCase;

import app.bootstrap.AppComponent;
import app.bootstrap.ComponentProvider;
import app.bootstrap.SwitchingProvider;

import app.account2.ContentRepositoryImpl;

import app.account2.FavoriteRepositoryImpl;
import connectivity.ConnectivityManager;

import i7.LocalAnalyticsDataSourceHelper;

import app.flow.emit.PreferencesRepository;

import asset.ContentModule;

public final class ShowDetailViewModelFactory implements ViewModelProvider.Factory {
    public final ComponentProvider appComponent;
    public final Page page;
    public final String seasonId;
    public final String showId;
    public final String episodeId;
    public final boolean isCached;
    public final boolean isOffline;

    /**
     * Values are stored as given, with no null checks, and handed unchanged to the view model on
     * every create call.
     */
    public ShowDetailViewModelFactory(ComponentProvider componentProvider, Page page, String showId, String seasonId, String episodeId, boolean isCached, boolean isOffline) {
        this.appComponent = componentProvider;
        this.page = page;
        this.showId = showId;
        this.seasonId = seasonId;
        this.episodeId = episodeId;
        this.isCached = isCached;
        this.isOffline = isOffline;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        Page page = this.page;
        String showId = this.showId;
        String seasonId = this.seasonId;
        String episodeId = this.episodeId;
        boolean isCached = this.isCached;
        boolean isOffline = this.isOffline;
        SwitchingProvider provider = this.appComponent.parent;
        AppComponent component = provider.component;
        FavoriteRepositoryImpl showRepository = component.showRepository();
        ContentRepositoryImpl favoriteRepository = (ContentRepositoryImpl) component.favoriteRepositoryProvider.get();
        ContentModule assetApi = component.assetApi();
        // SeasonListProvider, both WatchProgressUseCase objects, both AssetRepositoryImpl objects
        // and EpisodeListProvider are constructed new on each create call. The other dependencies
        // come from the component's methods and providers.
        SeasonListProvider seasonListProvider = new SeasonListProvider(showRepository, favoriteRepository, assetApi);
        AppComponent component2 = provider.component;
        FavoriteRepositoryImpl showRepository2 = component2.showRepository();
        // This WatchProgressUseCase and the one built further down each wrap their own
        // showRepository() result and fill different EpisodeViewModel parameters.
        WatchProgressUseCase watchProgress = new WatchProgressUseCase(showRepository2);
        ContentModule assetApi2 = component2.assetApi();
        // Two AssetRepositoryImpl objects are likewise made from separate assetApi() calls and
        // passed as two distinct arguments.
        AssetRepositoryImpl assetRepository = new AssetRepositoryImpl(assetApi2);
        ContentModule assetApi3 = component2.assetApi();
        AssetRepositoryImpl assetRepository2 = new AssetRepositoryImpl(assetApi3);
        PreferencesRepository preferencesRepository = (PreferencesRepository) component2.preferencesRepositoryProvider.get();
        android.support.v4.media.session.m_2 mediaSession = component2.mediaSession();
        ShowAssetsProvider showAssetsProvider = AppComponent.showAssetsProvider(component2);
        AssetDetailsSource assetDetailsSource = AppComponent.assetDetailsSource(component2);
        LocalAnalyticsDataSourceHelper analyticsHelper = (LocalAnalyticsDataSourceHelper) component2.analyticsHelperProvider.get();
        ContentRepositoryImpl favoriteRepository2 = (ContentRepositoryImpl) component2.favoriteRepositoryProvider.get();
        EpisodeListProvider episodeListProvider = new EpisodeListProvider(favoriteRepository2);
        FavoriteRepositoryImpl showRepository3 = component2.showRepository();
        WatchProgressUseCase watchProgress2 = new WatchProgressUseCase(showRepository3);
        AccountRepositoryAdapter accountRepositoryAdapter = component2.accountRepositoryAdapter();
        ConnectivityManager connectivityManager = (ConnectivityManager) component2.connectivityManagerProvider.get();
        // The argument order must match the EpisodeViewModel constructor exactly. Several
        // neighbouring parameters share a type and would not be caught if swapped: the three id
        // strings, the two booleans, the two AssetRepositoryImpl values and the two
        // WatchProgressUseCase values.
        return new EpisodeViewModel(page, showId, seasonId, episodeId, isCached, isOffline, seasonListProvider, watchProgress, assetRepository, assetRepository2, connectivityManager, mediaSession, showAssetsProvider, assetDetailsSource, analyticsHelper, episodeListProvider, watchProgress2, accountRepositoryAdapter, preferencesRepository);
    }
}
