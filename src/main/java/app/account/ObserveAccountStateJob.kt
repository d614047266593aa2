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
