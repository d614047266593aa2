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
)
