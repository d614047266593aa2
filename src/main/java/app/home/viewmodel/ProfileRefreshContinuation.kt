/*
 * Fetches the content rating for the profile whose id is the current search query.
 */
package app.home.viewmodel

import app.search.SearchState

class ProfileRefreshContinuation(
    private val viewModel: MainViewModel,
) {
    suspend fun run() {
        val controller = viewModel.contentRatingController
        // Both casts throw ClassCastException if the value has a different type.
        val session = viewModel.searchStateReadOnly.value as SearchState
        val profileId = session.state.query as String

        controller.fetchRating(profileId)
    }
}
