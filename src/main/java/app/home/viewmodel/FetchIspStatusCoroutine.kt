package app.home.viewmodel

import timber.log.Timber

/** Coroutine that loads the ISP status and hands it to the view model. */
internal class FetchIspStatusCoroutine(private val viewModel: MainViewModel) {

    suspend operator fun invoke() {
        // On failure nothing reaches the view model; the exception is only logged at debug level.
        viewModel.autoLoginRepositoryAlt.loadLatest().fold(
            onSuccess = { response -> viewModel.handleIspResponse(response) },
            onFailure = { exception -> Timber.d(exception) },
        )
    }
}
