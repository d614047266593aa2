package app1001.common.service.login.model

import kotlinx.serialization.Serializable

/**
 * Whether the account of a phone number has a password yet.
 */
@Serializable
data class PasswordStateResponse(
    val passwordSet: Boolean? = null,
    val mobileNumber: String? = null,
)
