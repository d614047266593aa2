package app.ui2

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
import org.junit.After
import org.junit.Rule
import org.junit.rules.RuleChain
import org.robolectric.RuntimeEnvironment
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.assertIsDisplayed
import org.robolectric.annotation.GraphicsMode
import main.MainViewModel
import main.MainEvent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resources.StringResourceProvider

// The root content over a MainViewModel built as in MainViewModelStartTest: the splash, then the
// main scaffold with the bottom menu from the configuration; offline gives the init-error screen,
// and its retry reaches the main scaffold.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class RootContentTest {
    private val compose = createComposeRule()

    // The app's manifest doesn't declare the test host activity (library manifests aren't merged).
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule { base, _ ->
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        base
    }.around(compose)

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val dir = createTempDirectory().toFile()

    private var online = true
    private var status = ApplicationStatus.ACTIVE
    private val config = ApplicationConfiguration(
        topNavigationRoutes = listOf(menu("home", "Home"), menu("movies", "Movies")),
        startingPageId = "movies",
    )

    @After
    fun close() {
        scope.cancel()
        dir.deleteRecursively()
    }

    @Test
    fun activeShowsTheBottomMenu() {
        val vm = viewModel()
        compose.setContent { RootContent(vm) }
        waitFor("Home")
        compose.onNodeWithText("Home").assertIsDisplayed()
        compose.onAllNodesWithText("Movies").assertCountEquals(2) // the menu item and the start page
        compose.onNodeWithTag("page/movies").assertIsDisplayed()
    }

    @Test
    fun offlineShowsInitErrorAndRetryReachesTheMainScaffold() {
        online = false
        val vm = viewModel()
        compose.setContent { RootContent(vm) }
        waitFor("You are offline. Check your internet connection.")
        online = true
        compose.onNodeWithText("Try again").performClick()
        waitFor("Home")
        compose.onNodeWithTag("page/movies").assertIsDisplayed()
    }

    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        idle()
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun menu(id: String, title: String) =
        TopNavigationMenu(title, "", Page(id = id, title = title, template = Page.Template.MODULAR))

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun viewModel(): MainViewModel {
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
