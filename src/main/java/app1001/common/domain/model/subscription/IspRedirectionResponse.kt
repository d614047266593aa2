package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

/**
 * Where the ISP sends the user to link the account.
 */
@Serializable
data class IspRedirectionResponse(
    val redirectionUrl: String? = null,
)
