package app1001.common.service.jump.model

import app1001.common.service.login.model.MwBCOVVideo
import kotlinx.serialization.Serializable

/**
 * Videos the recommendation service finds for a search.
 */
@Serializable
data class JumpSearchResults(
    val resource: String? = null,
    val items: List<MwBCOVVideo> = emptyList(),
)
