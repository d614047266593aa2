package app.home.viewmodel

/** Coroutine that refreshes the active subscription. */
internal class WaitForStateCoroutine(private val viewModel: MainViewModel) {

    /**
     * Discards the fetch result; callers only wait for the request to finish.
     */
    suspend operator fun invoke() {
        // Request the active subscription from the subscription repository
        viewModel.subscriptionRepository.fetchProfile()
    }
}
