package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

/**
 * A content token for a partner video; null when the API gives none.
 */
@Serializable
data class StarzplayContentTokenResponse(
    val token: String? = null,
    val videoId: String? = null,
)
