package app.subscription.ui

import timber.log.Timber

private suspend fun SubscriptionViewModel.loadActiveSubscription() {

    val state = _state
    subscriptionRepository.fetchProfile().onSuccess {
        _handleAction(SubscriptionSuccess)
        while (true) {
            val currentState = state.value
            if (state.compareAndSet(
                    currentState,
                    currentState.copy(
                        showSheet = false
                    )
                )
            ) {
                break
            }
        }
    }.onFailure {
        Timber.d(it)
    }
}
