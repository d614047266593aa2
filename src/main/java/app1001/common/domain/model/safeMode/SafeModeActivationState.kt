package app1001.common.domain.model.safeMode

/**
 * Family (safe) mode as the settings screen shows it: enableSafeMode says whether the CMS offers
 * it at all, activateSafeMode whether it is on.
 */
data class SafeModeActivationState(
    val showSafeModeDialog: Boolean = false,
    val showPinDialog: Boolean = false,
    val activateSafeMode: Boolean = false,
    val enableSafeMode: Boolean = false,
    val showRestrictedContentDialog: Boolean = false,
)
