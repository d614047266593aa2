package app.grace

import kotlinx.coroutines.flow.update

private suspend fun SubscriptionPlanViewModel.resetState() {
    // The use case is called first, then the in-memory flag is set.
    updateGracePeriodAlertHiddenUseCase(true)
    state.update { it.copy(isGracePeriodAlertHidden = true) }
}
