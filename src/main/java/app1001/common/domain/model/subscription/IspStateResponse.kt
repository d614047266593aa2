package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

/**
 * Whether the ISP account can be claimed.
 */
@Serializable
data class IspStateResponse(
    val status: String? = null,
)
