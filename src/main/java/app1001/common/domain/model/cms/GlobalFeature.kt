package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

/**
 * The features listed under the plans, each with an optional info popup.
 */
@Serializable
data class GlobalFeature(
    val items: List<Items>? = null,
)
