package mobile.app

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app1001.common.domain.model.Media
import app1001.common.domain.model.device.AppInfo
import app1001.common.domain.model.device.DeviceType
import app.bootstrap.HiltActivityBase
import config.Navigator
import config.SettingsStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import npdcc0.DtcLoader
import npdcc0.hidden.Hidden0
import app.cast.CastDelegate
import prefs.AppPreferences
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

    private val viewModel: MainViewModel by viewModels()

    /**
     * The body is native. The companion's init block binds it when the class is initialized, which
     * happens before any instance is created.
     */
    external override fun onCreate(savedInstanceState: Bundle?)

    external override fun onNewIntent(intent: Intent)

    private val listeningShareValue = MutableStateFlow<Any?>(value = null)

    external fun h(castDelegate: CastDelegate, media: Media, action: String)

    /**
     * Lazy, so the CastDelegate is built on first use and receives a fully constructed activity
     * rather than one still running its initializers.
     */
    private val presenter1000 by lazy {
        CastDelegate(this)
    }

    external fun i(): MainViewModel

    /**
     * This is a property initializer, so it registers during construction, before the activity is
     * started, which registerForActivityResult requires. The result itself is ignored.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }

    companion object {
        init {
            // Binds the native implementations of the external methods of this class.
            DtcLoader.registerNativesForClass(2, Mobile1001Activity::class.java)
            Hidden0.special_clinit_2_50(Mobile1001Activity::class.java)
        }
    }
}
