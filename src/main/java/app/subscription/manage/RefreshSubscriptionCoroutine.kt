/*
 * Re-fetches the profile after a restore and turns the outcome into UI state.
 */
package app.subscription.manage

import kotlinx.coroutines.flow.update

suspend fun ManageSubscriptionViewModel.refreshActiveSubscription() {
  val result = repository.fetchProfile()
  if (result.isSuccess) {
    val hasSubscription = result.getOrThrow()?.subscriptions.orEmpty().isNotEmpty()
    state.update { it.copy(showSubscriptionRestoringDialog = false) }
    // Any subscription means the restore worked, while an empty or null list shows the failed
    // dialog instead.
    if (hasSubscription) {
      sendEffect(SubscriptionRestored)
    } else {
      state.update { it.copy(showRestoreFailedDialog = true) }
    }
  }
  if (result.exceptionOrNull() != null) {
    state.update {
      it.copy(showSubscriptionRestoringDialog = false, showRestoreFailedDialog = true)
    }
  }
}
