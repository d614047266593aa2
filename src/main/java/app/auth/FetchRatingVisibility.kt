/*
 * Asks the rating API client whether a content item's rating should be shown, and returns its
 * showContent flag.
 */
package app.auth

class FetchRatingVisibility(
    private val repository: AuthRepository,
    private val contentId: String
) {
    /**
     * Plain runCatching turns any thrown exception into Result.failure.
     */
    suspend operator fun invoke(): Result<Boolean> = runCatching {
        repository.getRatingApiClient().fetchRatingVisibility(contentId).showContent
    }
}
