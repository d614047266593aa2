/*
 * Asks the repository's lazily created settings service for a rating id, passing along the rating,
 * user, comment and token, and returns the nested id.
 */
package app.auth

import app1001.common.domain.model.rating.RatingIdResponse
import kotlinx.coroutines.CoroutineScope

public class RatingIdFunction(
    private val repository: AuthRepository,
    private val ratingId: String,
    private val userId: String,
    private val comment: String,
    private val token: String,
) {
    public suspend operator fun CoroutineScope.invoke(): Result<String?> {
        // Plain runCatching turns any thrown exception into a failed Result.
        return runCatching {
            val result: RatingIdResponse =
                repository.settingsLazy.value
                    .fetchRatingId(ratingId, userId, comment, token)
            // Null when either the outer ratingId object or its inner ratingId is absent.
            result.ratingId?.ratingId
        }
    }
}
