/*
 * Declares three suspending calls for the rating prompt, each made from a coroutine: one finds a
 * rating id from content type, content, season and episode ids, and two others take an id.
 */
package app.api.endpoints

import app1001.common.domain.model.rating.RatingIdResponse
import app1001.common.domain.model.rating.RatingResponse
import app1001.common.domain.model.rating.RatingStatus
import app1001.common.domain.model.rating.RatingVisibilityResponse

/**
 * The rating prompt's calls (implemented by RatingClient).
 */
interface RatingApiHolder {
    suspend fun postRating(id: String, status: RatingStatus, visibility: Int): RatingResponse
    suspend fun fetchRatingId(contentType: String, contentId: String, seasonId: String, episodeId: String): RatingIdResponse
    suspend fun fetchRatingVisibility(id: String): RatingVisibilityResponse
}
