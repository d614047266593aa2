package app1001.common.domain.model.account

import kotlinx.serialization.Serializable

/**
 * How the user signed in, as the API names it; an unknown name reads as UNKNOWN.
 */
@Serializable
enum class Provider {
    UNKNOWN,
    PHONE,
}
