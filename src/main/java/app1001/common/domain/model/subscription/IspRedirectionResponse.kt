package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

/**
 * Where the ISP's own subscription page is.
 */
@Serializable
data class IspRedirectionResponse(
    val redirectionUrl: String? = null,
)
