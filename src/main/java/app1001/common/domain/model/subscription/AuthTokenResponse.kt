package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

/**
 * A token handed out by a partner's token address.
 */
@Serializable
data class AuthTokenResponse(
    val token: String? = null,
)
