package startup

import app1001.common.domain.model.cms.ApplicationStatus
import app1001.common.domain.model.cms.SpecialPagesEntries
import layout.ScreenMode
import navigation.MenuItem

/**
 * What the start gate and the main scaffold read from the configuration: the application status,
 * the bottom menu and its start item, and the feature switches.
 */
data class StartupState(
    val selectedRoute: String,
    @JvmField val status: ApplicationStatus,
    val colorPalette: Map<String, String>,
    val screenMode: ScreenMode,
    val startDestination: MenuItem?,
    val navigationItems: List<MenuItem>,
    val subNavigationItems: List<MenuItem>,
    val settingsItems: List<MenuItem>,
    val searchEnabled: Boolean,
    val recommendationsEnabled: Boolean,
    val minRequiredVersion: String,
    val storeUrl: String,
    val sideLoadDialogDismissible: Boolean,
    val specialPagesEntries: SpecialPagesEntries,
    val blockVpnConnections: Boolean,
    val vpnErrorBarDisableAfter: Long,
    val isSubscribed: Boolean,
    val minRequiredVersionTv: String,
    val storeUrlTv: String,
)
