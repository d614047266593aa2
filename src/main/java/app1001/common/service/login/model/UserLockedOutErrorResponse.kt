package app1001.common.service.login.model

import kotlinx.serialization.Serializable

/**
 * This class represents the error response from the server.
 * The user stays locked out until the given lockout expiration time.
 *
 * @param error The error message returned by the server.
 * @param lockoutExpiresAt The time when the lockout expires.
 */
@Serializable
data class UserLockedOutErrorResponse(
    val error: String,
    val lockoutExpiresAt: String,
)
