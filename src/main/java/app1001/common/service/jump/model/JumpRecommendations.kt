package app1001.common.service.jump.model

import app1001.common.service.login.model.MwBCOVVideo
import kotlinx.serialization.Serializable

/**
 * Videos the recommendation service proposes for a content or a configured lane.
 */
@Serializable
data class JumpRecommendations(
    val resource: String? = null,
    val items: List<MwBCOVVideo> = emptyList(),
)
