package mobile.app

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.compose.ComposeActivityUtil
import app.ui2.AppRoot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import app1001.common.domain.model.Media
import app1001.common.domain.model.device.AppInfo
import app1001.common.domain.model.device.DeviceType
import app.bootstrap.HiltActivityBase
import app.bootstrap.SubscriptionCheckCoroutine
import config.Navigator
import config.SettingsStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import npdcc0.DtcLoader
import npdcc0.hidden.Hidden0
import app.cast.CastDelegate
import app.account.usecase.AuthUseCase
import app.bootstrap.AppComponent
import app.bootstrap.BrightcoveVideoListener
import app.bootstrap.HiltApplicationBase
import app.bootstrap.fetchTokenAndPlay
import app.home.viewmodel.ToggleCastingRestrictionDialog
import app.stringres.StringResourceConfig
import app1001.common.domain.model.DownloadMedia
import cast.CastViews
import com.brightcove.player.edge.Catalog
import com.brightcove.player.network.HttpRequestConfig
import model.ConnectionState
import reporting.PlaybackReporterImpl
import app.flow.emit.AppPreferences
import tracking.Tracker
import viewmodel.MainViewModel

@AndroidEntryPoint
class Mobile1001Activity : HiltActivityBase() {
    @Inject
    lateinit var deviceType: DeviceType

    @Inject
    lateinit var appInfo: AppInfo

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var settingsStore: SettingsStore

    @Inject
    lateinit var prefs: AppPreferences

    @Inject
    lateinit var navigator: Navigator

    val viewModel: MainViewModel by viewModels()

    /**
     * Its body was native, bound by the companion's init block; that library isn't available, so the
     * body is written here (the loader's stand-in binds nothing).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The injected fields are set by now (HiltActivityBase injects on context available).
        lifecycle.addObserver(castDelegate.value)
        val viewModel = i()
        ComposeActivityUtil.setComposeContent(this) {
            AppRoot(this, viewModel, listeningShareValue)
            // The cast button, the mini controller and the casting restriction over the app (cast/CastViews.kt).
            CastViews(this, castDelegate.value, viewModel)
        }
        // The media the view model lets through (free, or confirmed) goes to playback.
        lifecycleScope.launch { viewModel.playbackEvents.collect { h(castDelegate.value, it, "play") } }
        // A free package's or a signed-out user's configuration is loaded again on each creation
        // of the activity (the view model outlives it): SubscriptionCheckCoroutine.
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = SubscriptionCheckCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // The root graph follows this value and routes the new intent's deep link.
        listeningShareValue.value = intent
    }

    private val listeningShareValue = MutableStateFlow<Any?>(value = null)

    /**
     * Plays the media as app/bridge/ActionCollector's playback case does: while a cast device is connected,
     * media that is not a download goes to the device (a partner's restricted content shows the casting
     * restriction instead); otherwise in the player activity that the manifest's `mobile.player.intent.LAUNCH`
     * meta-data names (nothing starts without one).
     */
    fun h(castDelegate: CastDelegate, media: Media, action: String) {
        if (castDelegate.state.value.connectionState == ConnectionState.CONNECTED && media !is DownloadMedia) {
            if (media.asset.premiumContentType.isStarzplay()) mainViewModel.dispatch(ToggleCastingRestrictionDialog(true))
            else lifecycleScope.launch { castMedia(castDelegate, media, null) }
            return
        }
        val name = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData?.getString("mobile.player.intent.LAUNCH")
        if (!name.isNullOrEmpty()) startActivity(Intent(this, Class.forName(name)).putExtra("KEY_ARG_MEDIA", media))
    }

    /**
     * Casts the media (its body was native; written from its callers, ActionCollector and
     * FetchTokenAndPlayCoroutine): without a content token, fetchTokenAndPlay fetches one and comes back
     * with it; with one, the catalog's video goes to BrightcoveVideoListener, which loads its source on
     * the device at the media's watched position (CastMediaLoadCoroutine).
     */
    suspend fun castMedia(castDelegate: CastDelegate, media: Media, token: String?) {
        if (token == null) return fetchTokenAndPlay(this, media, castDelegate)
        val config = HttpRequestConfig.Builder().apply { setBrightcoveAuthorizationToken(token) }.build()
        (appComponent().catalogProvider.get() as Catalog)
            .findVideoByID(media.asset.id, config, BrightcoveVideoListener(this, media, castDelegate, PlaybackReporterImpl()))
    }

    /** The media's content token, as the player asks for it (AuthUseCase.refreshToken over the graph's repository). */
    suspend fun getBrightCoveAuthContentToken(id: String): Result<String> =
        AuthUseCase(appComponent().createDeviceRepository()).refreshToken(id).map { it.toString() }

    /** The strings the cast metadata is formatted with (CastMetadataMapper): the graph's, with the CMS dictionary. */
    val stringResourceProvider: StringResourceConfig by lazy { appComponent().stringResourceProvider.get() as StringResourceConfig }

    private fun appComponent() = (application as HiltApplicationBase).generatedComponent() as AppComponent

    /**
     * Lazy, so the CastDelegate is built on first use and receives a fully constructed activity
     * rather than one still running its initializers.
     */
    private val presenter1000 by lazy {
        CastDelegate(this)
    }

    fun i(): MainViewModel = viewModel

    /** The main view model, as the root graph's screens read their dependencies from it. */
    fun dependencies(): MainViewModel = i()

    val mainViewModel: MainViewModel
        get() = viewModel

    /** The Cast delegate, built on first use (see presenter1000). */
    val castDelegate: Lazy<CastDelegate> = lazy { presenter1000 }

    /**
     * This is a property initializer, so it registers during construction, before the activity is
     * started, which registerForActivityResult requires. The result itself is ignored.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }

    /** Asks for the notification permission once the app is active (see StartupRouteCollector). */
    @JvmField
    val notificationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
    }

    companion object {
        const val COMPANION_MARKER = 0

        init {
            // Binds the native implementations of the external methods of this class.
            DtcLoader.registerNativesForClass(2, Mobile1001Activity::class.java)
            Hidden0.special_clinit_2_50(Mobile1001Activity::class.java)
        }
    }
}
