/*
 * Builds and holds the application-wide object graph. The constructor wires one Provider per
 * numbered binding, and the factory methods assemble repositories, use cases and interactors from
 * those providers when asked. Many factory methods return a new object on each call. Objects read
 * through a DoubleCheck-wrapped provider are built once per wrapper and reused.
 * HiltApplicationBase reads providers from this component to inject the application, and
 * retainedComponentBuilder hands the same component to each ActivityScopeImpl. The static methods
 * let code that holds only an AppComponent reference build use cases from it.
 */
package app.bootstrap;

import android.content.Context;

import app1001.common.data.local.LocalDatabase;
import app1001.common.data.local.datasource.LocalDataSourceImpl;
import app1001.common.data.local.di.LocalModule_Companion_ProvideLocalAssetDaoFactory;
import app1001.common.data.local.mapper.LocalAssetMapper;

import account.AccountRepository;
import app.cms.content.CmsRepository;
import app.logging.RemoteLogClient;
import assetstore.AssetStore;
import asset.ContentModule;
import app.mapper.PageMapperHolder;
import app.mapper.PageToDomainMapper;
import app.datasource.MiddlewareDataSource;
import app.config.AccedoConfigRepository;
import app.flow.emit.AppConfigRepository;
import app.flow.emit.AppPreferences;
import app.flow.emit.PreferencesRepository;
import providers.ProviderFactory;
import remote.HttpDataSource;
import app.account2.ContentRepositoryImpl;
import app.account2.FavoriteRepositoryImpl;
import app.account2.SubscriptionRepositoryImpl;
import en.d_2;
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

public final class AppComponent implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent, ApplicationComponent {
    /**
     * Supplies the application Context to each factory method that needs one, through
     * ApplicationContextModule_ProvideContextFactory.
     */
    public final ApplicationContextModule applicationContextModule;
    /**
     * Lets the anonymous builder in retainedComponentBuilder pass this component to
     * ActivityScopeImpl.
     */
    public final AppComponent self;

    /**
     * Each ProviderFactory.create(this, id) call ties a provider to this component and to an
     * integer id that selects what it builds. The assignments here do not run in id order.
     */
    public AppComponent(ApplicationContextModule applicationContextModule) {
        this.self = this;
        this.applicationContextModule = applicationContextModule;
        this.deviceTypeProvider = ProviderFactory.create(this, 4);
        this.accedoControlKeyProvider = ProviderFactory.create(this, 3);
        this.deviceIdProvider = ProviderFactory.create(this, 5);
        this.accedoOneProvider = ProviderFactory.create(this, 2);
        this.accedoClientProvider = ProviderFactory.create(this, 1);
        this.accedoOnePublishProvider = ProviderFactory.create(this, 6);
        this.accedoConfigRepositoryProvider = ProviderFactory.create(this, 7);
        this.appSettingsStoreProvider = ProviderFactory.create(this, 8);
        this.preferencesProvider = ProviderFactory.create(this, 9);
        this.eventStoreProvider = ProviderFactory.create(this, 12);
        this.eventRepositoryProvider = ProviderFactory.create(this, 11);
        this.eventDispatcherProvider = ProviderFactory.create(this, 10);
        this.eventObserverProvider = ProviderFactory.create(this, 13);
        this.playerSettingsProvider = ProviderFactory.create(this, 0);
        this.deviceInfoProvider = ProviderFactory.create(this, 14);
        this.appInfoProvider = ProviderFactory.create(this, 15);
        this.eventEmitterProvider = ProviderFactory.create(this, 17);
        this.catalogProvider = new ProvidersFactory(this, 16);
        this.stringResourceProvider = ProviderFactory.create(this, 18);
        this.headerInterceptorProvider = ProviderFactory.create(this, 20);
        this.authInterceptorProvider = ProviderFactory.create(this, 21);
        this.tokenRefreshInterceptorProvider = ProviderFactory.create(this, 22);
        this.errorMapperProvider = ProviderFactory.create(this, 23);
        this.localUserAuthDataSourceProvider = ProviderFactory.create(this, 24);
        this.contentUseCaseProvider = ProviderFactory.create(this, 19);
        this.lazyRepositoryFactory = new ProvidersFactory(this, 25);
        // DoubleCheck memoizes the id-25 factory: the first get builds the object and every later
        // get returns that same object.
        this.databaseProvider = DoubleCheck.provider(this.lazyRepositoryFactory);
        this.applicationScopeProvider = ProviderFactory.create(this, 27);
        this.localDatabaseProvider = ProviderFactory.create(this, 28);
        this.localAssetMapperProvider = ProviderFactory.create(this, 29);
        this.lazyDatabaseProvider = DoubleCheck.provider(this.lazyRepositoryFactory);
        // The id-31 object is memoized and read by createContentService,
        // createStreamingRepository, the static use-case builders and authStateInteractor. It must
        // therefore fit both the AccountRepository casts and the
        // app.account2.AccountRepositoryImpl cast, or a ClassCastException follows.
        this.retrofitProvider = DoubleCheck.provider(new ProvidersFactory(this, 31));
        this.pageRemoteDataSourceProvider = ProviderFactory.create(this, 30);
        this.imageUrlResolverProvider = ProviderFactory.create(this, 32);
        this.assetRepositoryProvider = ProviderFactory.create(this, 26);
        this.connectivityObserverProvider = ProviderFactory.create(this, 33);
        this.localAnalyticsDataSourceHelperProvider = ProviderFactory.create(this, 34);
        this.debugLoggerProvider = ProviderFactory.create(this, 35);
        this.releaseLoggerProvider = ProviderFactory.create(this, 36);
        this.networkTypeProvider = ProviderFactory.create(this, 37);
        this.applicationObserverProvider = ProviderFactory.create(this, 38);
        this.connectivityCheckerProvider = ProviderFactory.create(this, 40);
        this.dataCacheProvider = ProviderFactory.create(this, 41);
        this.errorReporterProvider = ProviderFactory.create(this, 42);
        this.languageSettingsProvider = ProviderFactory.create(this, 43);
        this.pageToDomainMapperProvider = ProviderFactory.create(this, 44);
        this.pageMapperHolderProvider = ProviderFactory.create(this, 45);
        this.authRemoteDataSourceProvider = ProviderFactory.create(this, 46);
        this.gatewaySubscriptionsProvider = ProviderFactory.create(this, 47);
        this.gatewaySafeModeProvider = ProviderFactory.create(this, 48);
        this.mainPlaybackProvider = ProviderFactory.create(this, 49);
        this.trackerProvider = ProviderFactory.create(this, 50);
        this.settingsStoreProvider = ProviderFactory.create(this, 51);
        this.navigatorProvider = ProviderFactory.create(this, 52);
        // The screen factories' names for the id-26 content repository.
        this.mediaDeviceProvider = this.assetRepositoryProvider;
        this.contentRepositoryProvider = this.assetRepositoryProvider;
        // MovieDetailViewModelFactory's names for the id-33 network monitor and the id-34
        // analytics helper.
        this.connectivityManagerProvider = this.connectivityObserverProvider;
        this.crashReporterProvider = this.localAnalyticsDataSourceHelperProvider;
        // ShowDetailViewModelFactory's names for the id-26 content repository, the id-34 analytics
        // helper and the stored preferences (a new PreferencesRepository on each get, as
        // userSessionStore()).
        this.favoriteRepositoryProvider = this.assetRepositoryProvider;
        this.analyticsHelperProvider = this.localAnalyticsDataSourceHelperProvider;
        this.preferencesRepositoryProvider = (Provider) this::userSessionStore;
    }

    /**
     * Wraps the id-9 preferences DataStore in a fresh AppPreferences on each call.
     */
    public final android.support.v4.media.session.f0_2 createSessionManager() {
        return new android.support.v4.media.session.f0_2(new AppPreferences((androidx.datastore.core.DataStore) this.preferencesProvider.get()));
    }

    /**
     * Each call gets its own PreferencesRepository from userSessionStore, over the shared id-9
     * DataStore; mediaSessionHelper does the same for SessionHandler.
     */
    public final android.support.v4.media.session.FlowHolder createMediaSessionManager() {
        return new android.support.v4.media.session.FlowHolder(userSessionStore());
    }

    public final session.SessionHandler mediaSessionHelper() {
        return new session.SessionHandler(userSessionStore());
    }

    /**
     * Builds a new CmsRepository on every call, so applicationConfigInteractor, geoBlockInteractor
     * and createPlayerStore each receive a separate instance.
     */
    public final CmsRepository createPlaybackRepository() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule);
        // checkNotNullFromProvides throws NullPointerException when the module yields null, so a
        // missing context fails here rather than deep inside CmsRepository.
        Preconditions.checkNotNullFromProvides(context);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        Preconditions.checkNotNullFromProvides(dispatcher);
        return new CmsRepository(context, dispatcher, (RemoteLogClient) this.accedoClientProvider.get(), (d_2) this.accedoOnePublishProvider.get(), (AccedoConfigRepository) this.accedoConfigRepositoryProvider.get(), createSubscriptionClient(), userSessionStore(), (PageToDomainMapper) this.pageToDomainMapperProvider.get(), (PageMapperHolder) this.pageMapperHolderProvider.get());
    }

    /** The gateway source (id 25, and ContentUseCase's own copy): AuthRepository implements MiddlewareDataSource. */
    public final app.auth.AuthRepository createMiddlewareDataSource() {
        // Within one call, a single AppConfigRepository is shared by both mappers and the
        // repository, so they read the same settings object. userSessionStore is called twice,
        // giving two PreferencesRepository objects over one DataStore.
        AppConfigRepository settings = createSubscriptionClient();
        return new app.auth.AuthRepository(Dispatchers.getIO(), new app.mapper2.TwilioSmsResponseMapper(), new app.mapper2.BcovVideoMapper(settings),
                new app.mapper2.FavoriteItemMapper(settings), (RemoteLogClient) this.accedoOneProvider.get(), settings, new app.firebase.FirebaseManager(),
                userSessionStore(), (i7.LocalUserAuthDataSource) this.localUserAuthDataSourceProvider.get(), appPreferences(), new state.ModelHolder(userSessionStore()));
    }

    /** The gateway source shared through the id-25 provider (login state, favourites). */
    public final app.auth.AuthRepository createAuthRepository() {
        // The cast throws ClassCastException if the id-25 binding ever builds something other than
        // AuthRepository.
        return (app.auth.AuthRepository) this.databaseProvider.get();
    }

    /**
     * Returns a new AppConfigRepository on the IO dispatcher over the id-8 settings DataStore.
     * Callers that need one settings object across several constructors keep the returned value
     * instead of calling again.
     */
    public final AppConfigRepository createSubscriptionClient() {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        Preconditions.checkNotNullFromProvides(dispatcher);
        return new AppConfigRepository(dispatcher, (androidx.datastore.core.DataStore) this.appSettingsStoreProvider.get());
    }

    public final LocalDataSourceImpl localDataSourceImpl() {
        // The DAO comes from the id-28 LocalDatabase through LocalModule's provider and is paired
        // with the id-29 mapper, giving a new data source per call.
        return new LocalDataSourceImpl(LocalModule_Companion_ProvideLocalAssetDaoFactory.provideLocalAssetDao((LocalDatabase) this.localDatabaseProvider.get()), (LocalAssetMapper) this.localAssetMapperProvider.get());
    }

    /**
     * Combines local storage, the memoized id-25 gateway source and the memoized id-31 account
     * repository. showRepository and createPlaybackHelper route through here, and each call builds
     * a new FavoriteRepositoryImpl.
     */
    public final FavoriteRepositoryImpl createContentService() {
        return new FavoriteRepositoryImpl(localDataSourceImpl(), (MiddlewareDataSource) this.databaseProvider.get(), (AccountRepository) this.retrofitProvider.get());
    }

    public final HttpDataSource createCatalogRepository() {
        return new HttpDataSource((MiddlewareDataSource) this.databaseProvider.get());
    }

    public final AccountRepositoryAdapter createStreamingRepository() {
        return new AccountRepositoryAdapter((AccountRepository) this.retrofitProvider.get());
    }

    public final ContentModule createImageLoader() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule);
        Preconditions.checkNotNullFromProvides(context);
        return new ContentModule(new AssetStore(context));
    }

    /**
     * Serves as the common source of PreferencesRepository. Each call wraps the same id-9
     * DataStore in a new repository, so the repositories share stored data but not object
     * identity.
     */
    public final PreferencesRepository userSessionStore() {
        return new PreferencesRepository((androidx.datastore.core.DataStore) this.preferencesProvider.get());
    }

    public final SubscriptionRepositoryImpl createDeviceRepository() {
        return new SubscriptionRepositoryImpl((MiddlewareDataSource) this.databaseProvider.get(), userSessionStore());
    }

    /**
     * These static builders take the component as a parameter and build a new use case on each
     * call. This one uses the memoized id-31 repository.
     */
    public static AccountStatusUseCase createNetworkSource(AppComponent appComponent) {
        return new AccountStatusUseCase((AccountRepository) appComponent.retrofitProvider.get());
    }

    public static ContentSorter createNetworkSourceAlt(AppComponent appComponent) {
        return new ContentSorter((AccountRepository) appComponent.retrofitProvider.get());
    }

    public static SignUpUseCase createAppInfoStore(AppComponent appComponent) {
        // SignUpUseCase gets a new SubscriptionRepositoryImpl, which itself reads the memoized
        // id-25 source.
        return new SignUpUseCase(appComponent.createDeviceRepository());
    }

    public static ConfigurationProvider createPlayerStore(AppComponent appComponent) {
        return new ConfigurationProvider(appComponent.createPlaybackRepository());
    }

    public static AssetDetailsSource createMediaTypeHandler(AppComponent appComponent) {
        // The id-26 provider must produce a ContentRepositoryImpl or this cast throws
        // ClassCastException.
        return new AssetDetailsSource((ContentRepositoryImpl) appComponent.assetRepositoryProvider.get());
    }

    public static ShowAssetsProvider createPlaybackHelper(AppComponent appComponent) {
        return new ShowAssetsProvider(appComponent.createContentService(), (ContentRepositoryImpl) appComponent.assetRepositoryProvider.get());
    }

    // ShowDetailViewModelFactory's names for the graph's pieces: the show repository is
    // the content service, the asset API the image loader's content module, the media session the
    // preferences' flow holder.

    public final FavoriteRepositoryImpl showRepository() {
        return createContentService();
    }

    public final ContentModule assetApi() {
        return createImageLoader();
    }

    public final android.support.v4.media.session.m_2 mediaSession() {
        return createMediaSessionManager();
    }

    public final AccountRepositoryAdapter accountRepositoryAdapter() {
        return createStreamingRepository();
    }

    public static ShowAssetsProvider showAssetsProvider(AppComponent appComponent) {
        return createPlaybackHelper(appComponent);
    }

    public static AssetDetailsSource assetDetailsSource(AppComponent appComponent) {
        return createMediaTypeHandler(appComponent);
    }

    /**
     * Provider fields keyed by binding id and assigned in the constructor. They are public so code
     * holding the component, such as HiltApplicationBase, can call get() on them directly.
     */
    public Provider deviceTypeProvider;
    public Provider accedoControlKeyProvider;
    public Provider deviceIdProvider;
    public Provider accedoOneProvider;
    public Provider accedoClientProvider;
    public Provider accedoOnePublishProvider;
    public Provider accedoConfigRepositoryProvider;
    public Provider appSettingsStoreProvider;
    public Provider preferencesProvider;
    public Provider eventStoreProvider;
    public Provider eventRepositoryProvider;
    public Provider eventDispatcherProvider;
    public Provider eventObserverProvider;
    public Provider playerSettingsProvider;
    public Provider deviceInfoProvider;
    public Provider appInfoProvider;
    public Provider eventEmitterProvider;
    public Provider catalogProvider;
    public Provider stringResourceProvider;
    public Provider headerInterceptorProvider;
    public Provider authInterceptorProvider;
    public Provider tokenRefreshInterceptorProvider;
    public Provider errorMapperProvider;
    public Provider localUserAuthDataSourceProvider;
    public Provider contentUseCaseProvider;
    public ProvidersFactory lazyRepositoryFactory;
    public Provider databaseProvider;
    public Provider applicationScopeProvider;
    public Provider localDatabaseProvider;
    public Provider localAssetMapperProvider;
    public Provider lazyDatabaseProvider;
    public Provider retrofitProvider;
    public Provider pageRemoteDataSourceProvider;
    public Provider imageUrlResolverProvider;
    public Provider assetRepositoryProvider;
    public Provider connectivityObserverProvider;
    public Provider localAnalyticsDataSourceHelperProvider;
    public Provider debugLoggerProvider;
    public Provider releaseLoggerProvider;
    public Provider networkTypeProvider;
    public Provider applicationObserverProvider;
    public Provider connectivityCheckerProvider;
    public Provider dataCacheProvider;
    public Provider errorReporterProvider;
    public Provider languageSettingsProvider;
    public Provider pageToDomainMapperProvider;
    public Provider pageMapperHolderProvider;
    public Provider authRemoteDataSourceProvider;
    public Provider gatewaySubscriptionsProvider;
    public Provider gatewaySafeModeProvider;
    public Provider mainPlaybackProvider;
    public Provider trackerProvider;
    public Provider settingsStoreProvider;
    public Provider navigatorProvider;
    public Provider mediaDeviceProvider;
    public Provider contentRepositoryProvider;
    public Provider connectivityManagerProvider;
    public Provider crashReporterProvider;
    public Provider favoriteRepositoryProvider;
    public Provider analyticsHelperProvider;
    public Provider preferencesRepositoryProvider;

    /** The activity-retained component (ActivityScopeImpl) that the activity's component hangs from. */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityRetainedComponent build() {
                return new ActivityScopeImpl(self);
            }
        };
    }

    // The main view model's arguments (SwitchingProvider case 3). The gateway interactors share
    // one client (id 46); subscriptions (47), safe mode (48) and playback (49) keep state.

    private Context context() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule);
        Preconditions.checkNotNullFromProvides(context);
        return context;
    }

    /**
     * Every gateway interactor built below reads the same id-46 client through here.
     */
    private app.api.endpoints.AuthRemoteDataSource authRemoteDataSource() {
        return (app.api.endpoints.AuthRemoteDataSource) this.authRemoteDataSourceProvider.get();
    }

    public final session.SessionHandler sessionHandler() {
        return mediaSessionHelper();
    }

    public final device.ConnectivityManager connectivityManager() {
        return (device.ConnectivityManager) this.connectivityObserverProvider.get();
    }

    public final interactor.SessionInteractor sessionInteractor() {
        // Builds a new interactor per call; only the client underneath is shared.
        return new interactor.GatewaySessionInteractor(authRemoteDataSource());
    }

    public final domain.RegisterDeviceUseCase registerDeviceUseCase() {
        // The id-14 device info is the same provider HiltApplicationBase injects into the
        // application.
        return new interactor.GatewayDeviceRegistration(authRemoteDataSource(), (app1001.common.domain.model.device.DeviceInfo) this.deviceInfoProvider.get());
    }

    public final platform.InstallSourceChecker installSourceChecker() {
        return new interactor.PackageInstallSourceChecker(context());
    }

    public final navigation.NavMenuToNavigationItemMapper navMenuToNavigationItemMapper() {
        // The lambda creates a new NavigationMenuMapper for each menu it converts.
        return menu -> new navigation.NavigationMenuMapper().toNavigationItem(menu);
    }

    public final navigation.RouteMapToSubNavigationItemMapper routeMapToSubNavigationItemMapper() {
        return navigation.SubNavigationMapperKt::toSubNavigationItem;
    }

    /**
     * Each call makes a new GatewayUserInteractor over the id-47 subscriptions object.
     * profileInteractor, contentInteractor and ispUserInteractor therefore return separate
     * instances that share that one dependency.
     */
    private interactor.GatewayUserInteractor userInteractor() {
        return new interactor.GatewayUserInteractor((interactor.GatewaySubscriptions) this.gatewaySubscriptionsProvider.get());
    }

    public final interactor.ProfileInteractor profileInteractor() {
        return userInteractor();
    }

    public final interactor.ContentInteractor contentInteractor() {
        return userInteractor();
    }

    public final interactor.IspUserInteractor ispUserInteractor() {
        return userInteractor();
    }

    public final interactor.PlaybackInteractor playbackInteractor() {
        // playbackInteractor, mediaInteractor and watchProgressInteractor all cast what the id-49
        // provider returns, so that object must implement all three interfaces.
        return (interactor.PlaybackInteractor) this.mainPlaybackProvider.get();
    }

    public final interactor.MediaInteractor mediaInteractor() {
        return (interactor.MediaInteractor) this.mainPlaybackProvider.get();
    }

    public final interactor.WatchProgressInteractor watchProgressInteractor() {
        return (interactor.WatchProgressInteractor) this.mainPlaybackProvider.get();
    }

    public final datasource.SubscriptionDataRepository subscriptionDataRepository() {
        // The id-47 object is cast here, in the next two methods and in userInteractor. It must
        // implement SubscriptionDataRepository, SubscriptionInteractor, GracePeriodInteractor and
        // GatewaySubscriptions.
        return (datasource.SubscriptionDataRepository) this.gatewaySubscriptionsProvider.get();
    }

    public final interactor.SubscriptionInteractor subscriptionInteractor() {
        return (interactor.SubscriptionInteractor) this.gatewaySubscriptionsProvider.get();
    }

    public final interactor.GracePeriodInteractor gracePeriodInteractor() {
        return (interactor.GracePeriodInteractor) this.gatewaySubscriptionsProvider.get();
    }

    public final interactor.IspInteractor ispInteractor() {
        // Pairs the gateway client with the memoized id-25 AuthRepository.
        return new interactor.GatewayIspInteractor(authRemoteDataSource(), createAuthRepository());
    }

    public final interactor.IspClaimInteractor ispClaimInteractor() {
        return new interactor.GatewayIspClaimInteractor(authRemoteDataSource());
    }

    public final interactor.IspLoginInteractor ispLoginInteractor() {
        return new interactor.GatewayIspLoginInteractor(authRemoteDataSource());
    }

    public final interactor.SafeModeStatusInteractor safeModeStatusInteractor() {
        // The id-48 object is cast to SafeModeStatusInteractor, SafeModeInteractor,
        // FamilyModeInteractor and, in contentRatingController, GatewaySafeModeInteractor; it must
        // implement all four.
        return (interactor.SafeModeStatusInteractor) this.gatewaySafeModeProvider.get();
    }

    public final interactor.SafeModeInteractor safeModeInteractor() {
        return (interactor.SafeModeInteractor) this.gatewaySafeModeProvider.get();
    }

    public final interactor.FamilyModeInteractor familyModeInteractor() {
        return (interactor.FamilyModeInteractor) this.gatewaySafeModeProvider.get();
    }

    public final domain.ContentRatingController contentRatingController() {
        return new interactor.GatewayContentRating((interactor.GatewaySafeModeInteractor) this.gatewaySafeModeProvider.get(), createAuthRepository(),
                new app.account.usecase.ContentPresenter(context()));
    }

    public final device.VpnDetector vpnDetector() {
        // getSystemService with CONNECTIVITY_SERVICE yields the platform ConnectivityManager, not
        // the app's device.ConnectivityManager returned by connectivityManager().
        return new interactor.NetworkVpnDetector((android.net.ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    public final interactor.AuthStateInteractor authStateInteractor() {
        // The memoized id-31 object doubles as the AuthStateInteractor.
        return (app.account2.AccountRepositoryImpl) this.retrofitProvider.get();
    }

    /** Status, configuration and the cached configuration, from the CMS. */
    public final interactor.ApplicationConfigInteractor applicationConfigInteractor() {
        return createPlaybackRepository();
    }

    /** Geo-blocking is read from the same CMS configuration. */
    public final interactor.GeoBlockInteractor geoBlockInteractor() {
        // Each call builds its own CmsRepository, separate from the one
        // applicationConfigInteractor returns.
        return createPlaybackRepository();
    }

    /** The stored preferences (the id-9 DataStore). */
    public final AppPreferences appPreferences() {
        // createMiddlewareDataSource passes a fresh one of these into each AuthRepository it
        // builds.
        return new AppPreferences((androidx.datastore.core.DataStore) this.preferencesProvider.get());
    }

    public final AccedoConfigRepository configRepository() {
        return (AccedoConfigRepository) this.accedoConfigRepositoryProvider.get();
    }

    public final PreferencesRepository userRepositoryImpl() {
        return userSessionStore();
    }

    /**
     * GetConfigUseCase reads the id-7 config repository through configRepository().
     */
    public static app.usecase.GetConfigUseCase appConfigUseCase(AppComponent appComponent) {
        return new app.usecase.GetConfigUseCase(appComponent.configRepository());
    }

}
