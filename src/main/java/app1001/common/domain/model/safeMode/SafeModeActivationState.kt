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
) {
    /**
     * Whether the settings show the family mode switch: the screens read this name, the view model
     * sets [enableSafeMode] (the CMS offers it).
     */
    val showSafeModeSwitch: Boolean get() = enableSafeMode
}
