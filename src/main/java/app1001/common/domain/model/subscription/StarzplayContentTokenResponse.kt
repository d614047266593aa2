package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

/**
 * A content token for a partner's protected stream.
 */
@Serializable
data class StarzplayContentTokenResponse(
    val token: String? = null,
)
