package app1001.common.domain.model.subscription

/**
 * The ISP premium offer as the main screen shows it: whether to show the dialog, the eligibility
 * answer (ELIGIBLE, NOT_ELIGIBLE or CLAIMED) and the ISP user it is for.
 */
data class IspSubscriptionState(
    val showIspPremiumDialog: Boolean = false,
    val isEligibleIspPremium: Boolean = false,
    val hasError: Boolean = false,
    val eligibilityStatus: String? = null,
    val packageType: PackageType? = null,
    val redirectionUrl: String? = null,
    val username: String? = null,
    val ispName: String? = null,
) {
    /**
     * The dialog and subscription screens name the same values differently: these read them
     * under those names.
     */
    val showIspDialog: Boolean get() = showIspPremiumDialog
    val ispSubscriptionPackageCode: PackageType? get() = packageType
    val ispUserName: String get() = username.orEmpty()
    val ispUserState: String? get() = eligibilityStatus

    /**
     * For Java callers of the default-argument constructor: a set bit of the mask takes that
     * parameter's default (bit 0 the first parameter); marker is unused.
     */
    constructor(
        showIspPremiumDialog: Boolean,
        isEligibleIspPremium: Boolean,
        hasError: Boolean,
        eligibilityStatus: String?,
        packageType: PackageType?,
        redirectionUrl: String?,
        username: String?,
        ispName: String?,
        mask: Int,
        marker: Any?,
    ) : this(
        if (mask and 1 != 0) false else showIspPremiumDialog,
        if (mask and 2 != 0) false else isEligibleIspPremium,
        if (mask and 4 != 0) false else hasError,
        if (mask and 8 != 0) null else eligibilityStatus,
        if (mask and 16 != 0) null else packageType,
        if (mask and 32 != 0) null else redirectionUrl,
        if (mask and 64 != 0) null else username,
        if (mask and 128 != 0) null else ispName,
    )
}
