/*
 * Marks logout as loading, then fetches the account status. It ends with isLogoutSuccess true
 * whether the fetch succeeds or fails; only success also syncs the locale.
 */
package app.account

import kotlinx.coroutines.flow.update

internal suspend fun signOutJob(viewModel: SettingsViewModel) {
    viewModel.logoutState.update { it.copy(isLoading = true) }
    viewModel.authRepository.fetchAccountStatus().onSuccess {
        viewModel.localAuthSource.syncLocale()
        viewModel.logoutState.update { it.copy(isLoading = false, isLogoutSuccess = true) }
    }.onFailure {
        viewModel.logoutState.update { it.copy(isLoading = false, isLogoutSuccess = true) }
    }
}
