/*
 * Holds the app's remote configuration as decoded from the CMS with kotlinx.serialization. Every
 * property has a default, so a key missing from the JSON falls back to it rather than failing the
 * decode. For example, search stays enabled with a three-letter minimum, the resend OTP timer is
 * 30, and a carousel shows at most 10 items. Nested sections such as specialPagesEntries,
 * introAsset and the subscription screen options default to their own default-built instances.
 */
package app1001.common.domain.model.cms

import app1001.common.domain.model.Localization
import app1001.common.domain.model.login.CountryCode
import kotlinx.serialization.Serializable

/**
 * The app's remote configuration from the CMS. Times of the player's skip buttons are seconds.
 */
@Serializable
data class ApplicationConfiguration(
    val topNavigationRoutes: List<TopNavigationMenu> = emptyList(),
    val subNavigationRoutes: List<TopNavigationMenu> = emptyList(),
    val startingPageId: String = "",
    val specialPagesEntries: SpecialPagesEntries = SpecialPagesEntries(),
    val localization: Localization = Localization.EMPTY,
    val colorPalette: Map<String, String> = emptyMap(),
    val searchEnabled: Boolean = true,
    val searchMinimumLetterThreshold: Int = 3,
    val recommendationsEnabled: Boolean = true,
    val minRequiredVersionAndroid: String = "",
    val storeUrlAndroid: String = "",
    val minRequiredVersionAndroidTV: String = "",
    val storeUrlAndroidTV: String = "",
    val sideLoadCheckEnabled: Boolean = false,
    val sideLoadDialogDismissible: Boolean = true,
    val blockVpnConnections: Boolean = false,
    val enableSafeMode: Boolean = false,
    val vpnErrorBarDisableAfter: Long = 10L,
    val imageResizerServiceUrl: String = "",
    val brightcoveAccountId: String = "",
    val brightcovePolicyKey: String = "",
    val deliveryRuleId: String = "",
    val googleImaCustomVast: String = "",
    val cuePointsFallback: String = "",
    val timeDelayToShowSkipIntro: Long = 0L,
    val skipIntroDisplayInterval: Long = 0L,
    val skipNextEpisodeCountdownTimer: Long = 0L,
    val skipNextEpisodeCountDownDelay: Long = 0L,
    val resendOTPTimer: Int = 30,
    val countryDataList: List<CountryCode> = emptyList(),
    val introAsset: IntroAsset = IntroAsset(),
    val androidSubscriptionPlansScreenV2: SubscriptionOptions = SubscriptionOptions(),
    /** The most items a carousel shows; a full page of this size means more may follow. */
    val carouselDisplayLimit: Int = 10,
) {
    companion object {
        /**
         * One instance holding every default, shared by all callers. Because this is a data class,
         * any configuration whose values all match the defaults compares equal to it.
         */
        val EMPTY = ApplicationConfiguration()
    }
}
