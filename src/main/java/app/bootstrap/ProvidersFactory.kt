/*
 * Builds each dependency of the app graph on demand from an integer id, taking the application
 * context and sibling providers from the AppComponent module. get keeps no state of its own. Each
 * call constructs a new object unless its branch returns something obtained from another provider,
 * so the graph is assembled by get calls that chain through module's providers. An id with no
 * branch throws AssertionError carrying that id.
 */
package app.bootstrap

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.webkit.WebSettings
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.emptyPreferences
import app.logging.RemoteLogClient as AccedoOneClient
import en.d_2 as AccedoOnePublishClient
import app.auth.TokenProvider
import app.config.AccedoConfigRepository
import app.connectivity.ConnectivityObserver
import app.connectivity.NetworkTypeProvider
import app.data.ConnectivityChecker
import app.data.DataCache
import app.data.ErrorReporter
import app.datastore.AppSettingsSerializer
import app.datastore.DataStoreFileProducer
import app.datastore.SHARED_PREFERENCES_NAME
import app.device.DeviceIdUtils
import app.events.EventDispatcher
import app.events.EventObserver
import app.events.EventRepository
import app.events.EventStore
import app.logging.DebugLogger
import app.logging.ReleaseLogger
import app.network.AuthInterceptor
import app.network.ErrorMapper
import app.network.HeaderInterceptor
import app.network.TokenRefreshInterceptor
import app.player.PlayerSettingsProvider
import app.remote.AssetRemoteDataSource
import app.remote.ImageUrlResolver
import app.remote.PageRemoteDataSource
import app.account2.ContentRepositoryImpl as AssetRepositoryImpl
import app.datasource.MiddlewareDataSource
import account.AccountRepository
import app.account2.AccountRepositoryImpl as FavoritesRepositoryImpl
import app.account.usecase.SignUpUseCase
import app.datasource.AccountDataSource
import app.stringres.StringResourceConfig as StringResourceProviderImpl
import app.settings.LanguageSettings
import app.usecase.ContentUseCase
import app.usecase.GetConfigUseCase
import app.usecase.LanguageUseCase
import app.usecase.UserUseCase
import app1001.common.data.local.datasource.LocalAnalyticsDataSourceHelperImpl
import app1001.common.data.local.datasource.LocalUserAuthDataSourceImpl
import app1001.common.data.local.di.LocalModule_Companion_ProvideLocalDatabaseFactory
import app1001.common.data.local.mapper.LocalAssetMapper
import app1001.common.domain.model.device.AppInfo
import app1001.common.domain.model.device.DeviceInfo
import app1001.common.domain.model.device.DeviceType
import com.brightcove.player.edge.Catalog
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventEmitterImpl
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import java.util.UUID
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import tv.app1001.android.R
import app.mapper.AssetItemMapperHolder
import app.mapper.PageToDomainMapper
import app.mapper.UrlNormalizer
import app.mapper.PageMapperHolder
import observers.ApplicationObserver
import app.api.endpoints.AuthRemoteDataSource
import app.config.ServiceUrls
import config.AppSettingsStore
import config.DeepLinkNavigator
import config.LogTracker
import i7.LocalUserAuthDataSource
import interactor.GatewaySafeModeInteractor
import interactor.GatewaySubscriptions
import interactor.MainPlaybackInteractor

class ProvidersFactory(val module: AppComponent, val providerId: Int): Provider<Any> {

    /**
     * The result is typed Any, so consumers, and every cross-provider read below, must cast to the
     * expected type. A mismatch therefore throws ClassCastException when get runs, not at compile
     * time.
     */
    override fun get(): Any {
        return when (providerId) {
            0 -> PlayerSettingsProvider(AppComponent.appConfigUseCase(module))
            // Returns whatever accedoOneProvider yields instead of building a client; id 2 is the
            // branch that constructs one from a control key and a device id.
            1 -> module.accedoOneProvider.get() as AccedoOneClient
            2 -> {
                val accedoControlKey = module.accedoControlKeyProvider.get() as String
                val deviceId = module.deviceIdProvider.get() as String
                // Both values are read from their providers and cast to String, so a provider
                // yielding any other type fails here.
                AccedoOneClient(accedoControlKey, deviceId)
            }
            3 -> {
                // The same control key is used for every device type.
                module.deviceTypeProvider.get() as DeviceType
                "YOUR_ACCEDO_CONTROL_KEY"
            }
            4 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(module.applicationContextModule)
                // The device type is parsed by DeviceType.fromString from the R.string.device
                // resource, not detected at runtime.
                DeviceType.fromString(context.getString(R.string.device))
            }
            5 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(module.applicationContextModule)
                DeviceIdUtils.getDeviceId(context)
            }
            // Wraps the same client instance that accedoOneProvider yields, so the publish client
            // and id 1 share it.
            6 -> AccedoOnePublishClient(module.accedoOneProvider.get() as AccedoOneClient)
            7 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(module.applicationContextModule)
                AccedoConfigRepository(context, module.accedoOnePublishProvider.get() as AccedoOnePublishClient)
            }
            8 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(module.applicationContextModule)
                // This typed settings store has no migrations, and a corrupt file is replaced with
                // AppSettingsSerializer.defaultValue instead of failing reads. Its IO runs on a
                // private supervised scope, so one failed job does not cancel the scope. DataStore
                // allows only one active instance per file in a process, so this result must be
                // held once, not rebuilt on each get.
                DataStoreFactory.create(
                    AppSettingsSerializer,
                    ReplaceFileCorruptionHandler { AppSettingsSerializer.defaultValue },
                    emptyList(),
                    CoroutineScope(Dispatchers.IO + SupervisorJob()),
                    DataStoreFileProducer(context, 1),
                )
            }
            9 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(module.applicationContextModule)
                // This preferences store migrates the shared preferences named
                // SHARED_PREFERENCES_NAME into itself on first read and resets to empty
                // preferences if its file is corrupt. It passes 2 to DataStoreFileProducer where
                // id 8 passes 1, so the two stores get different file arguments.
                PreferenceDataStoreFactory.create(
                    ReplaceFileCorruptionHandler { emptyPreferences() },
                    listOf(SharedPreferencesMigration(context, SHARED_PREFERENCES_NAME)),
                    CoroutineScope(Dispatchers.IO + SupervisorJob()),
                    DataStoreFileProducer(context, 2),
                )
            }
            // Ids 10 to 13 chain through providers: the observer needs the dispatcher, the
            // dispatcher needs the repository, the repository needs the store, and EventStore
            // needs nothing.
            10 -> EventDispatcher(module.eventRepositoryProvider.get() as EventRepository)
            11 -> EventRepository(module.eventStoreProvider.get() as EventStore)
            12 -> EventStore()
            13 -> EventObserver(module.eventDispatcherProvider.get() as EventDispatcher)
            14 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(module.applicationContextModule)
                val type = module.deviceTypeProvider.get() as DeviceType
                // uuid is the name-based, MD5-derived UUID of the UTF-8 bytes of android_id. It
                // stays the same for as long as that id does, and identical input always gives an
                // identical uuid.
                val androidId = Settings.Secure.getString(context.contentResolver, "android_id")
                val uuid = UUID.nameUUIDFromBytes(androidId.toByteArray(Charsets.UTF_8)).toString()
                // deviceId is the raw android_id string, the same value that was hashed into uuid
                // above.
                val deviceId = Settings.Secure.getString(context.contentResolver, "android_id")
                // Only DeviceType.Tv reports androidtv; every other device type reports android.
                val platform = when (type) {
                    DeviceType.Tv -> "androidtv"
                    else -> "android"
                }
                val displayMetrics = context.resources.displayMetrics
                // Pixel width and height of the current display metrics, for example 1080x2400;
                // swapping orientation before this runs swaps the two numbers.
                val resolution = "${displayMetrics.widthPixels}x${displayMetrics.heightPixels}"
                // Any exception from getDefaultUserAgent is swallowed, and the literal non is used
                // instead, so building DeviceInfo never fails on this step.
                val userAgent = runCatching { WebSettings.getDefaultUserAgent(context) }.getOrNull() ?: "non"
                // All arguments are positional and several are Strings, so the order must track
                // the DeviceInfo constructor exactly or values are silently swapped.
                DeviceInfo(
                    Build.MANUFACTURER,
                    Build.MODEL,
                    "Android",
                    Build.VERSION.RELEASE,
                    Build.VERSION.SDK_INT.toString(),
                    uuid,
                    deviceId,
                    platform,
                    type,
                    resolution,
                    userAgent,
                    Build.BRAND,
                )
            }
            15 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(module.applicationContextModule)
                val appName = context.getString(R.string.app_name)
                // Looks up this app's own package with flags 0; a null versionName becomes an
                // empty string.
                val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
                AppInfo(appName, versionName, context.packageName)
            }
            16 -> {
                // The config is read once while the catalog is built, so this Catalog keeps the
                // account id present at that moment and later config changes do not reach it.
                val configUseCase = AppComponent.appConfigUseCase(module)
                val emitter = module.eventEmitterProvider.get() as EventEmitter
                val brightcoveAccountId = configUseCase.getConfig().brightcoveAccountId
                Catalog.Builder(emitter, brightcoveAccountId).build()
            }
            17 -> EventEmitterImpl()
            18 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(module.applicationContextModule)
                StringResourceProviderImpl(context)
            }
            19 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(module.applicationContextModule)
                // This builds its own gateway source instead of taking the one from id 25,
                // so the two instances do not share state.
                ContentUseCase(
                    context,
                    module.createMiddlewareDataSource(),
                    GetConfigUseCase(module.configRepository()),
                )
            }
            20 -> HeaderInterceptor()
            21 -> AuthInterceptor(module.appPreferences())
            22 -> TokenRefreshInterceptor(module.appPreferences())
            23 -> ErrorMapper()
            24 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(module.applicationContextModule)
                LocalUserAuthDataSourceImpl(context, module.userSessionStore())
            }
            // Each get builds a new middleware data source; nothing here keeps or reuses one.
            25 -> module.createMiddlewareDataSource()
            // createSubscriptionClient runs twice, so the remote source and the repository each
            // receive their own client. databaseProvider is cast to MiddlewareDataSource and
            // retrofitProvider to AccountRepository, and those casts must hold when get runs. The
            // app version passed to the remote source comes from appInfoProvider's AppInfo.
            26 -> AssetRepositoryImpl(
                module.applicationScopeProvider.get() as CoroutineScope,
                Dispatchers.IO,
                module.databaseProvider.get() as MiddlewareDataSource,
                module.localDataSourceImpl(),
                AssetRemoteDataSource(
                    Dispatchers.IO,
                    module.userSessionStore(),
                    module.createSubscriptionClient(),
                    module.localUserAuthDataSourceProvider.get() as LocalUserAuthDataSource,
                    (module.appInfoProvider.get() as AppInfo).version,
                ),
                module.createSubscriptionClient(),
                module.retrofitProvider.get() as AccountRepository,
                module.localUserAuthDataSourceProvider.get() as LocalUserAuthDataSource,
            )
            // Application-wide scope on Dispatchers.Default; the SupervisorJob keeps one failing
            // child from cancelling its siblings or the scope.
            27 -> CoroutineScope(SupervisorJob() + Dispatchers.Default)
            28 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(module.applicationContextModule)
                LocalModule_Companion_ProvideLocalDatabaseFactory.provideLocalDatabase(context)
            }
            29 -> LocalAssetMapper()
            // A new LanguageUseCase is built around the LanguageSettings that
            // languageSettingsProvider yields.
            30 -> PageRemoteDataSource(
                module.appPreferences(),
                LanguageUseCase(module.languageSettingsProvider.get() as LanguageSettings),
            )
            // databaseProvider is read twice and cast both to AccountDataSource and to
            // MiddlewareDataSource, so its value must implement both. SignUpUseCase is built fresh
            // over a new device repository on each get.
            31 -> FavoritesRepositoryImpl(
                module.databaseProvider.get() as AccountDataSource,
                module.localUserAuthDataSourceProvider.get() as LocalUserAuthDataSource,
                module.localDataSourceImpl(),
                module.databaseProvider.get() as MiddlewareDataSource,
                module.userSessionStore(),
                SignUpUseCase(module.createDeviceRepository()),
            )
            32 -> ImageUrlResolver(module.appPreferences())
            33 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(module.applicationContextModule)
                // Wraps the system ConnectivityManager; id 37 wraps that same service in
                // NetworkTypeProvider, and the two share nothing else built here.
                ConnectivityObserver(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            }
            34 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(module.applicationContextModule)
                LocalAnalyticsDataSourceHelperImpl(context)
            }
            35 -> DebugLogger()
            36 -> ReleaseLogger()
            37 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(module.applicationContextModule)
                NetworkTypeProvider(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            }
            38 -> ApplicationObserver()
            40 -> ConnectivityChecker(module.connectivityObserverProvider.get() as ConnectivityObserver)
            41 -> DataCache()
            42 -> ErrorReporter()
            43 -> LanguageSettings()
            // The mapper stack is nested inline, UrlNormalizer inside AssetItemMapperHolder inside
            // PageToDomainMapper, while id 45 instead takes its mapper from
            // pageToDomainMapperProvider.
            44 -> PageToDomainMapper(AssetItemMapperHolder(UrlNormalizer()))
            45 -> PageMapperHolder(module.pageToDomainMapperProvider.get() as PageToDomainMapper)
            46 -> {
                val sessionStore = module.userSessionStore()
                // The muid is passed as a lambda, so it is read from the session store on every
                // call rather than captured once here. The same sessionStore instance backs both
                // the lambda and the last argument.
                AuthRemoteDataSource(
                    ServiceUrls.gateway,
                    { sessionStore.getMuid() },
                    module.localUserAuthDataSourceProvider.get() as LocalUserAuthDataSource,
                    sessionStore,
                )
            }
            // Combines the app info store from AppComponent.createAppInfoStore with the user
            // session store.
            47 -> GatewaySubscriptions(AppComponent.createAppInfoStore(module), module.userSessionStore())
            48 -> GatewaySafeModeInteractor(module.authRemoteDataSourceProvider.get() as AuthRemoteDataSource)
            49 -> MainPlaybackInteractor()
            50 -> LogTracker()
            51 -> AppSettingsStore(module.appPreferences())
            52 -> DeepLinkNavigator(ApplicationContextModule_ProvideContextFactory.provideContext(module.applicationContextModule))
            else -> throw AssertionError(providerId)
        }
    }
}
