/*
 * Fetches a muid through the view model's HTTP client and stores it in uiState; failures are only
 * logged.
 */
package app.player.ui

import kotlinx.coroutines.flow.update
import timber.log.Timber

class FetchMuidCoroutine(private val viewModel: VideoPlayerViewModel) {

    suspend fun run() {
        viewModel.httpClient.fetchMuid().onSuccess { response ->
            viewModel.uiState.update { it.copy(muid = response.muid) }
        }.onFailure {
            Timber.d(it)
        }
    }

}
