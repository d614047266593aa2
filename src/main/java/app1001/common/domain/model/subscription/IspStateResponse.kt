package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

/**
 * The ISP premium eligibility of an ISP user. packageType is the package the ISP offer gives,
 * sent as its code; redirectionUrl is where a user who is not eligible can subscribe.
 */
@Serializable
data class IspStateResponse(
    val status: EligibilityStatus? = null,
    @Serializable(with = PackageTypeCodeSerializer::class)
    val packageType: PackageType? = null,
    val isp: String? = null,
    val redirectionUrl: String? = null,
)
