/*
 * Clears the stored session through the view model's user repository.
 */
package app.account

internal suspend fun clearSessionJob(viewModel: SettingsViewModel) {
    viewModel.userRepository.clearSession()
}
