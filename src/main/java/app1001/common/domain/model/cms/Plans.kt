package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

/**
 * The plans of the subscription screen, in the order shown.
 */
@Serializable
data class Plans(
    val options: List<Option>? = null,
    val title: String? = null,
)
