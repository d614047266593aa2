package app1001.common.domain.model.login

import kotlinx.serialization.Serializable

/**
 * Tokens from the API; a null or empty authToken means the user is not signed in.
 */
@Serializable
data class AuthTokensResponse(
    val authToken: String? = null,
    val refreshToken: String? = null,
    val resetToken: String? = null,
)
