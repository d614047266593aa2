/*
 * Checks status through the cache repository and deletes the user whichever way that check ends.
 * On success, logout is also called. The delete runs in its own viewModelScope coroutine, so
 * refreshSubscriptionJob returns without waiting for it. logoutState carries the loading flag and
 * the deleted or error outcome.
 */
package app.account

import androidx.lifecycle.viewModelScope
import di.AppContainer
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun refreshSubscriptionJob(viewModel: SettingsViewModel) {
    // logout() here is called right after the delete is launched, without waiting for its result.
    viewModel.cacheRepository.checkStatus().onSuccess {
        launchDeleteUser(viewModel)
        viewModel.logout()
    }.onFailure {
        launchDeleteUser(viewModel)
    }
}

/**
 * Deletes the user in the view model scope and updates the logout state with the outcome.
 */
private fun launchDeleteUser(viewModel: SettingsViewModel) {
    viewModel.viewModelScope.launch {
        viewModel.logoutState.update { it.copy(isLoading = true) }
        viewModel.subscriptionRepository.deleteUser()
            .onSuccess {
                AppContainer.get().report("delete_account")
                AppContainer.get().report("action.delete.user")
                viewModel.localAuthSource.syncLocale()
                viewModel.logoutState.update {
                    it.copy(
                        isLoading = false,
                        accountDeleted = true
                    )
                }
                // logout() follows the state update, so observers see accountDeleted before logout
                // runs.
                viewModel.logout()
            }.onFailure {
                // The failure report sends these fixed tag and extra parameters along with the
                // throwable.
                val params: MutableMap<String, String> = mutableMapOf()
                params["tag_name"] = "PRIOIRTY"
                params["extra_name"] = "NOTE"
                params["tag_value"] = "HIGH_PRIORITY"
                params["extra_value"] = "User deletion failed, but MUID was deleted!"
                AppContainer.get().report(
                    eventBuilder = AnalyticsParams.addErrorFirebase(
                        throwable = it,
                        customParams = params
                    )
                )
                // Clearing isLoading with isErrorDeleteAccount lets the screen end its spinner and
                // show the failure.
                viewModel.logoutState.update {
                    it.copy(
                        isLoading = false,
                        isErrorDeleteAccount = true
                    )
                }
            }
    }
}
