package app.bootstrap;

import android.content.Context;

import app1001.common.data.local.LocalDatabase;
import app1001.common.data.local.datasource.LocalDataSourceImpl;
import app1001.common.data.local.di.LocalModule_Companion_ProvideLocalAssetDaoFactory;
import app1001.common.data.local.mapper.LocalAssetMapper;

import account.AccountRepository;
import app.cms.content.CmsRepository;
import config.ConfigLoader;
import imageconfig.ImageLoaderConfig;
import imageloading.ImageLoader;
import app.mapper.PageMapperHolder;
import app.mapper.PageToDomainMapper;
import middleware.MiddlewareDataSource;
import navmenu.NavMenuSource;
import app.flow.emit.AppConfigRepository;
import app.flow.emit.AppPreferences;
import app.flow.emit.PreferencesRepository;
import providers.ProviderFactory;
import remote.HttpDataSource;
import app.account2.ContentRepositoryImpl;
import app.account2.FavoriteRepositoryImpl;
import app.account2.SubscriptionRepositoryImpl;
import app.logging.PreferenceStore;
import app.account.usecase.AccountRepositoryAdapter;
import app.account.usecase.AccountStatusUseCase;
import app.account.usecase.AssetDetailsSource;
import app.account.usecase.ConfigurationProvider;
import app.account.usecase.ContentSorter;
import app.account.usecase.ShowAssetsProvider;
import app.account.usecase.SignUpUseCase;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

/**
 * Application-wide graph. Each provider is built from this component and an integer id. The ids 0
 * to 37 each appear exactly once, so a new provider needs an unused id.
 */
public final class AppComponent implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent, ApplicationComponent {
    public final ApplicationContextModule applicationContextHolder;
    public final AppComponent self;

    public AppComponent(ApplicationContextModule applicationContextHolder) {
        this.self = this;
        this.applicationContextHolder = applicationContextHolder;
        this.analyticsProvider = ProviderFactory.create(this, 4);
        this.authProvider = ProviderFactory.create(this, 3);
        this.networkProvider = ProviderFactory.create(this, 5);
        this.sessionProvider = ProviderFactory.create(this, 2);
        this.mediaSessionProvider = ProviderFactory.create(this, 1);
        this.playbackProvider = ProviderFactory.create(this, 6);
        this.trackingProvider = ProviderFactory.create(this, 7);
        this.sentryProvider = ProviderFactory.create(this, 8);
        this.preferencesProvider = ProviderFactory.create(this, 9);
        this.catalogProvider = ProviderFactory.create(this, 12);
        this.contentProvider = ProviderFactory.create(this, 11);
        this.imageLoaderProvider = ProviderFactory.create(this, 10);
        this.cacheProvider = ProviderFactory.create(this, 13);
        this.deviceInfoProvider = ProviderFactory.create(this, 0);
        this.deviceProvider = ProviderFactory.create(this, 14);
        this.appInfoProvider = ProviderFactory.create(this, 15);
        this.remoteConfigProvider = ProviderFactory.create(this, 17);
        // Kept as a bare ProvidersFactory, not wrapped like the providers around it.
        this.remoteConfigFactory = new ProvidersFactory(this, 16);
        this.settingsProvider = ProviderFactory.create(this, 18);
        this.bookmarkProvider = ProviderFactory.create(this, 20);
        this.downloadProvider = ProviderFactory.create(this, 21);
        this.subscriptionProvider = ProviderFactory.create(this, 22);
        this.streamingProvider = ProviderFactory.create(this, 23);
        this.localDataProvider = ProviderFactory.create(this, 24);
        this.localAssetProvider = ProviderFactory.create(this, 19);
        this.lazyRepositoryFactory = new ProvidersFactory(this, 25);
        // databaseProvider and lazyDatabaseProvider both wrap the factory with id 25, each through
        // its own lc.a.a call. They are two distinct provider objects over one source.
        this.databaseProvider = DoubleCheck.provider(this.lazyRepositoryFactory);
        this.networkServiceProvider = ProviderFactory.create(this, 27);
        this.localDatabaseProvider = ProviderFactory.create(this, 28);
        this.localAssetMapperProvider = ProviderFactory.create(this, 29);
        this.lazyDatabaseProvider = DoubleCheck.provider(this.lazyRepositoryFactory);
        // The id-31 factory is wrapped the same way. The account use cases below read it through
        // retrofitProvider.
        this.retrofitProvider = DoubleCheck.provider(new ProvidersFactory(this, 31));
        this.okHttpProvider = ProviderFactory.create(this, 30);
        this.interceptorProvider = ProviderFactory.create(this, 32);
        this.mediaDeviceProvider = ProviderFactory.create(this, 26);
        this.loggerProvider = ProviderFactory.create(this, 33);
        this.crashReporterProvider = ProviderFactory.create(this, 34);
        this.eventBusProvider = ProviderFactory.create(this, 35);
        this.schedulerProvider = ProviderFactory.create(this, 36);
        this.dispatcherProvider = ProviderFactory.create(this, 37);
    }

    /**
     * Each create method builds a new object on every call. Only values fetched from providers can
     * be shared between results.
     */
    public final android.support.v4.media.session.f0_2 createSessionManager() {
        return new android.support.v4.media.session.f0_2(new AppPreferences((n4.i_2) this.preferencesProvider.get()));
    }

    public final android.support.v4.media.session.m_2 createMediaSessionManager() {
        return new android.support.v4.media.session.m_2(createAuthRepository());
    }

    public final CmsRepository createPlaybackRepository() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextHolder);
        Preconditions.checkNotNullFromProvides(context);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        Preconditions.checkNotNullFromProvides(dispatcher);
        // The AppConfigRepository and PreferencesRepository passed here are new instances from the
        // create methods, not provider values.
        return new CmsRepository(context, dispatcher, (ConfigLoader) this.mediaSessionProvider.get(), (PreferenceStore) this.playbackProvider.get(), (NavMenuSource) this.trackingProvider.get(), createSubscriptionClient(), createAuthRepository(), (PageToDomainMapper) this.imageLoaderProvider.get(), (PageMapperHolder) this.cacheProvider.get());
    }

    /**
     * Despite the name, this returns an AppConfigRepository built on the provider with id 8.
     */
    public final AppConfigRepository createSubscriptionClient() {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        Preconditions.checkNotNullFromProvides(dispatcher);
        return new AppConfigRepository(dispatcher, (n4.i_2) this.sentryProvider.get());
    }

    public final LocalDataSourceImpl createLocalDataSource() {
        // The DAO is derived again from the database provider (id 28) on every call.
        return new LocalDataSourceImpl(LocalModule_Companion_ProvideLocalAssetDaoFactory.provideLocalAssetDao((LocalDatabase) this.localDatabaseProvider.get()), (LocalAssetMapper) this.localAssetMapperProvider.get());
    }

    public final FavoriteRepositoryImpl createContentService() {
        // Combines a new local data source, the id-25 middleware source and the id-31 account
        // repository.
        return new FavoriteRepositoryImpl(createLocalDataSource(), (MiddlewareDataSource) this.databaseProvider.get(), (AccountRepository) this.retrofitProvider.get());
    }

    public final HttpDataSource createCatalogRepository() {
        return new HttpDataSource((MiddlewareDataSource) this.databaseProvider.get());
    }

    public final AccountRepositoryAdapter createStreamingRepository() {
        return new AccountRepositoryAdapter((AccountRepository) this.retrofitProvider.get());
    }

    public final ImageLoader createImageLoader() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextHolder);
        Preconditions.checkNotNullFromProvides(context);
        return new ImageLoader(new ImageLoaderConfig(context));
    }

    /**
     * A new PreferencesRepository over the id-9 provider on each call. createSessionManager reads
     * that same provider.
     */
    public final PreferencesRepository createAuthRepository() {
        return new PreferencesRepository((n4.i_2) this.preferencesProvider.get());
    }

    public final SubscriptionRepositoryImpl createDeviceRepository() {
        return new SubscriptionRepositoryImpl((MiddlewareDataSource) this.databaseProvider.get(), createAuthRepository());
    }

    /**
     * The static helpers take the component as an argument and read its providers directly.
     */
    public static AccountStatusUseCase createNetworkSource(AppComponent appComponent) {
        return new AccountStatusUseCase((AccountRepository) appComponent.retrofitProvider.get());
    }

    public static ContentSorter createNetworkSourceAlt(AppComponent appComponent) {
        return new ContentSorter((AccountRepository) appComponent.retrofitProvider.get());
    }

    public static SignUpUseCase createAppInfoStore(AppComponent appComponent) {
        // Each call also builds a new SubscriptionRepositoryImpl, and therefore a new
        // PreferencesRepository.
        return new SignUpUseCase(appComponent.createDeviceRepository());
    }

    public static ConfigurationProvider createPlayerStore(AppComponent appComponent) {
        return new ConfigurationProvider(appComponent.createPlaybackRepository());
    }

    public static AssetDetailsSource createMediaTypeHandler(AppComponent appComponent) {
        // The id-26 provider's value is cast to ContentRepositoryImpl. Another type there fails
        // with ClassCastException.
        return new AssetDetailsSource((ContentRepositoryImpl) appComponent.mediaDeviceProvider.get());
    }

    public static ShowAssetsProvider createPlaybackHelper(AppComponent appComponent) {
        return new ShowAssetsProvider(appComponent.createContentService(), (ContentRepositoryImpl) appComponent.mediaDeviceProvider.get());
    }

    public Provider analyticsProvider;
    public Provider authProvider;
    public Provider networkProvider;
    public Provider sessionProvider;
    public Provider mediaSessionProvider;
    public Provider playbackProvider;
    public Provider trackingProvider;
    public Provider sentryProvider;
    public Provider preferencesProvider;
    public Provider catalogProvider;
    public Provider contentProvider;
    public Provider imageLoaderProvider;
    public Provider cacheProvider;
    public Provider deviceInfoProvider;
    public Provider deviceProvider;
    public Provider appInfoProvider;
    public Provider remoteConfigProvider;
    public ProvidersFactory remoteConfigFactory;
    public Provider settingsProvider;
    public Provider bookmarkProvider;
    public Provider downloadProvider;
    public Provider subscriptionProvider;
    public Provider streamingProvider;
    public Provider localDataProvider;
    public Provider localAssetProvider;
    public ProvidersFactory lazyRepositoryFactory;
    public Provider databaseProvider;
    public Provider networkServiceProvider;
    public Provider localDatabaseProvider;
    public Provider localAssetMapperProvider;
    public Provider lazyDatabaseProvider;
    public Provider retrofitProvider;
    public Provider okHttpProvider;
    public Provider interceptorProvider;
    public Provider mediaDeviceProvider;
    public Provider loggerProvider;
    public Provider crashReporterProvider;
    public Provider eventBusProvider;
    public Provider schedulerProvider;
    public Provider dispatcherProvider;

}
