/*
 * Loads the profile into the settings state: the loading flag is raised first, the subscription
 * fields are copied on success, a failure is logged through Timber, and the loading flag is
 * cleared after either outcome.
 */
package app.account

import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun loadSubscriptionJob(viewModel: SettingsViewModel) {
    viewModel.startLoading()
    // With no profile or no subscriptions, the end date falls back to an empty string and the
    // subscription to null. With one subscription, both fields come from that same entry.
    viewModel.preferenceRepository.fetchProfile().onSuccess { profile ->
        viewModel.settingsState.update { curr ->
            curr.copy(
                subscriptionEnDate = profile?.subscriptions?.firstOrNull()?.endDate ?: "",
                subscription = profile?.subscriptions?.lastOrNull(),
            )
        }
    }.onFailure {
        Timber.d(it)
        viewModel.settingsState.update { curr ->
            curr.copy(errorMessage = curr.errorMessage)
        }
    }
    // Runs after either outcome.
    viewModel.settingsState.update { curr ->
        curr.copy(isLoading = false)
    }
}

/** Loads the subscription in the view model's scope (launched by SettingsViewModel). */
class LoadSubscriptionJob(
    private val viewModel: SettingsViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Ignores the scope argument and runs the suspend function with the held view model.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadSubscriptionJob(viewModel)
}

/** Shows the loading indicator while the subscription loads. */
internal fun SettingsViewModel.startLoading() {
    settingsState.update { it.copy(isLoading = true) }
}
