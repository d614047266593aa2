/*
 * Hides the grace-period alert by first persisting the hidden flag through the use case and then
 * mirroring it in state so the UI reacts. ResetStateContinuation exposes this as a suspend
 * (CoroutineScope) -> Unit.
 */
package app.grace

import kotlinx.coroutines.flow.update

private suspend fun SubscriptionPlanViewModel.resetState() {
    updateGracePeriodAlertHiddenUseCase(true)
    // This runs only after the use case call returns, so state changes after the flag is
    // persisted.
    state.update { it.copy(isGracePeriodAlertHidden = true) }
}

/** Hides the grace-period banner (launched by SubscriptionPlanViewModel.onEvent). */
class ResetStateContinuation(
    private val viewModel: SubscriptionPlanViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.resetState()
}
