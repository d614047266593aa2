package app1001.common.domain.model.account

import kotlinx.serialization.Serializable

/**
 * The account's identifiers as the API returns them, with how it signs in. An empty userId means nobody is signed in.
 */
@Serializable
data class UserCredentials(
    val userId: String = "",
    val mobileNumber: String = "",
    val evCustomerId: String = "",
    val emails: List<String> = emptyList(),
    val loginProvider: Provider = Provider.UNKNOWN,
    /** When the account was made, in milliseconds since the epoch. */
    val creationTimestamp: Long = 0L,
)
