/*
 * Builds a MovieDetailViewModel for a given page, asset id and see-all flag. create takes every
 * dependency from the application component reached through component.switchingProvider and passes
 * them in the order of the view model's constructor. The requested class is ignored, so create
 * always returns a MovieDetailViewModel whatever class is asked for.
 */
package app.movie;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app1001.common.domain.model.cms.Page;

import app.account.usecase.AccountRepositoryAdapter;
import app.account.usecase.AssetDetailsSource;
import app.account.usecase.AssetRepositoryImpl;
import app.account.usecase.MovieDataSource;
import app.account.usecase.WatchProgressUseCase;
import app.bootstrap.AppComponent;
import app.bootstrap.ProviderC;
import app.bootstrap.SwitchingProvider;
import connectivity.ConnectivityMonitor;
import app.flow.emit.PreferencesRepository;
import app.account2.ContentRepositoryImpl;

import i7.LocalAnalyticsDataSourceHelper;

public final class MovieDetailViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Source of the dependency graph; create reads its switchingProvider on each call.
     */
    public final ProviderC component;
    public final Page page;
    public final String assetId;
    public final boolean hasSeeAll;

    public MovieDetailViewModelFactory(ProviderC componentFactory, Page page, String assetId, boolean hasSeeAll) {
        this.page = page;
        this.assetId = assetId;
        this.hasSeeAll = hasSeeAll;
        component = componentFactory;
    }

    @Override
    public final ViewModel create(Class cls) {
        Page page = this.page;
        String assetId = this.assetId;
        boolean hasSeeAll = this.hasSeeAll;
        SwitchingProvider componentProvider = component.switchingProvider;

        // Each repository gets the result of its own createImageLoader call, and MovieDataSource
        // gets a third.
        AssetRepositoryImpl assetRepository = new AssetRepositoryImpl(componentProvider.component.createImageLoader());
        AssetRepositoryImpl assetRepository2 = new AssetRepositoryImpl(componentProvider.component.createImageLoader());
        // Provider results are cast here and at the two other get() calls below; a provider that
        // yields another type throws ClassCastException.
        ConnectivityMonitor connectivityManager = (ConnectivityMonitor) componentProvider.component.connectivityManagerProvider.get();
        android.support.v4.media.session.m_2 mediaSessionManager = componentProvider.component.createMediaSessionManager();

        // MovieDataSource and WatchProgressUseCase each get the result of a separate
        // createContentService call.
        MovieDataSource movieDataSource = new MovieDataSource(
                componentProvider.component.createContentService(),
                (ContentRepositoryImpl) componentProvider.component.mediaDeviceProvider.get(),
                componentProvider.component.createImageLoader());

        AssetDetailsSource assetDetailsSource = AppComponent.createMediaTypeHandler(componentProvider.component);

        WatchProgressUseCase watchProgressUseCase = new WatchProgressUseCase(componentProvider.component.createContentService());

        AccountRepositoryAdapter accountRepositoryAdapter = componentProvider.component.createStreamingRepository();

        LocalAnalyticsDataSourceHelper localAnalyticsDataSourceHelper = (LocalAnalyticsDataSourceHelper) componentProvider.component.crashReporterProvider.get();

        PreferencesRepository preferencesRepository = componentProvider.component.userSessionStore();

        // assetRepository and assetRepository2 share the type AssetRepositoryImpl, so swapping
        // their positions would still compile.
        MovieDetailViewModel movieDetailViewModel = new MovieDetailViewModel(
                page,
                assetId,
                hasSeeAll,
                assetRepository,
                assetRepository2,
                connectivityManager,
                mediaSessionManager,
                movieDataSource,
                assetDetailsSource,
                watchProgressUseCase,
                accountRepositoryAdapter,
                localAnalyticsDataSourceHelper,
                preferencesRepository);

        return movieDetailViewModel;
    }
}
