/*
 * Serializable wrapper nesting a nullable RatingIdResponseInner under the ratingId key.
 */
package app1001.common.domain.model.rating

import kotlinx.serialization.Serializable

@Serializable
data class RatingIdResponse(
    val ratingId: RatingIdResponseInner?
)
