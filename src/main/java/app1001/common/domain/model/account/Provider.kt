package app1001.common.domain.model.account

import kotlinx.serialization.Serializable

/**
 * How the account signs in; UNKNOWN marks a guest.
 */
@Serializable
enum class Provider {
    PHONE,
    UNKNOWN,
}
