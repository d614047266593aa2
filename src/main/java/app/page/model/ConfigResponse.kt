package app.page.model

import kotlinx.serialization.Serializable

/**
 * The application's metadata from the configuration service: the keys of the entries that hold
 * the menu, the translations, the page list and the special pages, and the app's settings.
 * Missing values keep their defaults.
 */
@Serializable
data class ConfigResponse(
    val navMenuKey: String = "",
    val localizationKey: String = "",
    val pageListKey: String = "",
    val sectionKey: String = "",
    val startingPageId: String = "",
    val brightcoveAccountId: String = "",
    val brightcovePolicyKey: String = "",
    val imageResizerServiceUrl: String = "",
    val searchEnabled: Boolean = true,
    val searchMinimumLetterThreshold: Int = 3,
    val recommendationsEnabled: Boolean = true,
    val enableSafeMode: Boolean = false,
    val minRequiredVersionAndroid: String = "",
    val storeUrlAndroid: String = "",
    val minRequiredVersionAndroidTV: String = "",
    val storeUrlAndroidTV: String = "",
    val sideLoadCheckEnabled: Boolean = false,
    val sideLoadDialogDismissible: Boolean = true,
    val blockVpnConnections: Boolean = false,
    val vpnErrorBarDisableAfter: Long = 10L,
    val deliveryRuleId: String = "",
    val googleImaCustomVast: String = "",
    val timeDelayToShowSkipIntro: Long = 0L,
    val skipIntroDisplayInterval: Long = 0L,
    val skipNextEpisodeCountdownTimer: Long = 0L,
    val skipNextEpisodeCountDownDelay: Long = 0L,
    val geoBlocked: Boolean = false,
    val resendOTPTimer: Int = 30,
    val countryDataList: List<app1001.common.domain.model.login.CountryCode> = emptyList(),
    val androidSubscriptionPlansScreenV2: app1001.common.domain.model.cms.SubscriptionOptions = app1001.common.domain.model.cms.SubscriptionOptions(),
)
