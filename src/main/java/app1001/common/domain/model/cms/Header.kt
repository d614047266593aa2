package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

/**
 * The texts at the top of the subscription screen.
 */
@Serializable
data class Header(
    val description: String? = null,
    val subtitle: String? = null,
    val title: String? = null,
)
