/*
 * Refetches the profile and, on success, emits SubscriptionSuccess and then hides the sheet
 * through a compare-and-set retry on _state. A failure is only logged and leaves the state
 * unchanged.
 */
package app.subscription.ui

import timber.log.Timber

internal suspend fun SubscriptionViewModel.loadActiveSubscription() {

    val state = _state
    subscriptionRepository.fetchProfile().onSuccess {
        emit(SubscriptionSuccess.INSTANCE)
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
