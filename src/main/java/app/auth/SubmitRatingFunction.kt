/*
 * Posts a rating with its status and score through the repository's lazily created settings
 * service, then reports whether the server answered "ok".
 */
package app.auth

import app1001.common.domain.model.rating.RatingStatus
import kotlinx.coroutines.CoroutineScope

public class SubmitRatingFunction(
    private val repository: AuthRepository,
    private val ratingId: String,
    private val status: RatingStatus,
    private val rating: Int,
) {
    public suspend operator fun CoroutineScope.invoke(): Result<Boolean> {
        return runCatching {
            // Any status other than exactly "ok" gives false, and exceptions become a failed
            // Result.
            repository.settingsLazy.value
                .postRating(ratingId, status, rating)
                .status == "ok"
        }
    }
}
