/*
 * Serializable response with one required status string; decoding fails if status is missing.
 */
package app1001.common.domain.model.rating

import kotlinx.serialization.Serializable

@Serializable
data class RatingResponse(
    val status: String
)
