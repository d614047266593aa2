/*
 * Sets flagA on toastMessageFlow, fetches the account status and, on success, syncs the locale and
 * clears analytics user data, then refreshes safe mode if it is activated.
 */
package app.home.viewmodel

import kotlinx.coroutines.flow.update

internal class ClearUserDataCoroutine(private val viewModel: MainViewModel) {

    suspend operator fun invoke() {
        viewModel.toastMessageFlow.update { state -> state.copy(flagA = true) }
        viewModel.navigationRepository.fetchAccountStatus().onSuccess { response ->
            viewModel.localAnalyticsHelper.syncLocale()
            viewModel.localAnalyticsDataSourceHelper.clearUserData()
        }
        // Runs after success and failure alike, replacing flagA with flagB.
        viewModel.toastMessageFlow.update { state -> state.copy(flagA = false, flagB = true) }
        val isEnabled = viewModel.safeModeStateReadOnly.value.activateSafeMode
        if (isEnabled) {
            viewModel.runSafeModeRefresh()
        }
    }
}
