package main

import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.flow.emit.PreferencesRepository
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.domain.model.cms.ApplicationStatus
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.cms.TopNavigationMenu
import app1001.common.domain.model.device.DeviceInfo
import app1001.common.domain.model.device.DeviceType
import app1001.common.domain.model.isp.GracePeriodStatus
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.Subscription
import connectivity.Connected
import connectivity.NoNetwork
import domain.IspEligibility
import domain.IspUserInfo
import interactor.*
import java.io.File
import kotlin.io.path.createTempDirectory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import navigation.MenuItem
import org.robolectric.Shadows.shadowOf
import resources.StringResourceProvider

// MainViewModel over fake interactors, as the start tests build it: a configuration whose bottom menu
// has Home and Movies (start page Movies); `online` and `status` say what the next load finds.
class FakeStart {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val dir = createTempDirectory().toFile()

    var online = true
    var status = ApplicationStatus.ACTIVE
    private val config = ApplicationConfiguration(
        topNavigationRoutes = listOf(menu("home", "Home"), menu("movies", "Movies")),
        startingPageId = "movies",
    )

    fun close() {
        scope.cancel()
        dir.deleteRecursively()
    }

    private fun menu(id: String, title: String) =
        TopNavigationMenu(title, "", Page(id = id, title = title, template = Page.Template.MODULAR))

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun viewModel(): MainViewModel {
        val appConfig = object : ApplicationConfigInteractor {
            override suspend fun status() = status
            override suspend fun configuration() = config
            override fun cachedConfiguration() = config
        }
        val ispUser = object : IspUserInteractor {
            override suspend fun invoke() {}
            override suspend fun invoke(userInfoUrl: String, token: String) = Result.success(IspUserInfo())
            override suspend fun refresh() {}
        }
        val ispLogin = object : IspLoginInteractor {
            override suspend fun invoke(autoLoginUrl: String) = Result.success("")
            override suspend fun invoke() = Result.failure<app1001.common.domain.model.isp.ISPResponse>(IllegalStateException("no ISP"))
        }
        val isp = object : IspInteractor {
            override suspend fun invoke() {}
            override suspend fun invoke(username: String, ispName: String) =
                Result.failure<IspEligibility>(IllegalStateException("no ISP"))
        }
        val subscriptions = object : datasource.SubscriptionDataRepository {
            override val packageType = MutableStateFlow<PackageType>(PackageType.Free)
            override fun currentPackageType() = PackageType.Free
            override fun isSubscribed() = false
        }
        val mapper = navigation.NavMenuToNavigationItemMapper { MenuItem(it.title, it.icon, it.page, route = "page/${it.page.id}") }
        val preferences = PreferencesRepository(
            PreferenceDataStoreFactory.create(scope = scope) { File(dir, "prefs.preferences_pb") }
        )
        val vm = MainViewModel(
            Dispatchers.IO,
            observers.ApplicationObserver(),
            session.SessionHandler(preferences),
            { if (online) Connected else NoNetwork },
            object : SessionInteractor { override suspend fun refresh() {} },
            appConfig,
            appConfig,
            object : GeoBlockInteractor { override suspend fun invoke() = false },
            object : domain.RegisterDeviceUseCase { override suspend fun register() {} },
            object : platform.InstallSourceChecker { override fun isSideloaded() = false },
            mapper,
            { MenuItem(it.title, it.icon, it.page, route = "page/${it.page.id}") },
            object : ProfileInteractor { override suspend fun sync() {} },
            object : StringResourceProvider {
                override fun updateDictionary(strings: Map<String, String>) {}
                override fun getString(key: String) = key
            },
            object : ContentInteractor { override suspend fun invoke() {} },
            object : PlaybackInteractor {},
            subscriptions,
            ispUser,
            object : i7.LocalAnalyticsDataSourceHelper {
                override suspend fun clearUserData() {}
                override suspend fun logAppLaunchIfFirst(callback: () -> Unit) {}
                override suspend fun logFirstStartWatchEvent(
                    userSubscriptionType: PackageType,
                    premiumContentType: app1001.common.domain.model.subscription.PremiumContentType,
                    callback: () -> Unit,
                ) {}
                override suspend fun logMainScreenEvent(callback: () -> Unit) {}
            },
            appConfig,
            object : SubscriptionInteractor { override fun invoke() = flowOf(Subscription()) },
            isp,
            object : IspClaimInteractor { override suspend fun invoke() {} },
            ispUser,
            ispLogin,
            ispLogin,
            isp,
            object : SafeModeStatusInteractor { override suspend fun invoke() = Result.success(false) },
            object : SafeModeInteractor { override suspend fun invoke(enabled: Boolean) = Result.success(Unit) },
            object : FamilyModeInteractor { override suspend fun disable() {} },
            DeviceInfo("m", "m", "Android", "15", "35", "u", "i", "android", DeviceType.Mobile, "360x640", "ua", "b"),
            object : MediaInteractor {},
            { false },
            object : domain.ContentRatingController { override val contentRating = emptyFlow<Any?>() },
            object : AuthStateInteractor { override fun observeAuthState() = flowOf<AuthState>(AuthState.Anonymous) },
            ispUser,
            object : WatchProgressInteractor { override suspend fun save(position: Long, duration: Long) {} },
            object : GracePeriodInteractor {
                override suspend fun refresh() {}
                override suspend fun acknowledge(status: GracePeriodStatus?) {}
            },
        )
        idle()
        return vm
    }
}
