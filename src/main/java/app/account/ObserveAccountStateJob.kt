package app.account

/**
 * Calls the subscription cache; the result is not used.
 */
internal suspend fun observeAccountStateJob(
    viewModel: SettingsViewModel
) {
    // Runs in the caller's coroutine, so the caller waits for this call.
    viewModel.subscriptionCache.delegateSuspend()
}

/** Runs the subscription cache call in the view model's scope (launched by SettingsViewModel.logout). */
class ObserveAccountStateJob(
    private val viewModel: SettingsViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = observeAccountStateJob(viewModel)
}
