/*
 * Submits a rating for the profile whose id is the current search query. The rating comes from the
 * SubmitRating action this instance was built with.
 */
package app.home.viewmodel

import app.search.SearchState

class RatingSubmitContinuation(
    private val viewModel: MainViewModel,
    private val action: ViewAction,
) {
    suspend fun run() {
        val controller = viewModel.contentRatingController
        val session = viewModel.searchStateReadOnly.value as SearchState
        val profileId = session.state.query as String
        // Throws ClassCastException if the action is not a SubmitRating.
        val rating = (action as SubmitRating).rating

        controller.submitRating(
            profileId,
            rating
        )
    }
}
