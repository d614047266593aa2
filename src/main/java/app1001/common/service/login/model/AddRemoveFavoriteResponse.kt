/*
 * Serializable response body that pairs an id with a favorite flag.
 */
package app1001.common.service.login.model

import kotlinx.serialization.Serializable

@Serializable
internal data class AddRemoveFavoriteResponse(
    val id: String,
    val favorite: Boolean,
)
