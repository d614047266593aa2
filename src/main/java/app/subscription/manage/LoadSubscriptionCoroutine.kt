/*
 * Fetches the profile and fills the manage-subscription state with the first subscription if there
 * is one, otherwise with the plans and voucher entries. Whether the fetch succeeds or fails, it
 * then starts collecting billing updates in the view model's scope. LoadSubscriptionCoroutine
 * wraps the call as a suspend lambda.
 */
package app.subscription.manage

import app.common.flow.collectIntoFlow
import app.common.flow.scopeOf
import di.AppContainer
import app1001.common.domain.model.subscription.PackageType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import timber.log.Timber

suspend inline fun ManageSubscriptionViewModel.loadSubscription() {
  val response = repository.fetchProfile()
  if (response.isSuccess) {
    val success = response.getOrThrow()
    // isNullOrEmpty covers a null profile and a null or empty list, so the !! below only runs when
    // there is at least one subscription.
    if (!success?.subscriptions.isNullOrEmpty()) {
      state.update {
        // The package code falls back to the Free code when the first subscription has none.
        it.copy(
          subscription = success?.subscriptions?.firstOrNull(),
          manageSubscriptionItems = listOf(
            ActiveSubscription(success!!.subscriptions!!.first().type)
          ),
          subscriptionPackageCode = success?.subscriptions?.firstOrNull()
            ?.packageCode ?: PackageType.Free.code
        )
      }
    } else {
      state.update {
        it.copy(
          manageSubscriptionItems = listOf(SubscriptionPlans.instance, RedeemVoucher.instance)
        )
      }
    }
    billingClient.updates.collectIntoFlow(this).launchIn(AppContainer.scopeOf(this))
  }
  // A failed fetch also hides the restoring dialog and shows the purchase options.
  response.exceptionOrNull()?.let { exception ->
    state.update {
      it.copy(
        manageSubscriptionItems = listOf(
          SubscriptionPlans.instance, RedeemVoucher.instance
        ), showSubscriptionRestoringDialog = false
      )
    }
    billingClient.updates.collectIntoFlow(this).launchIn(AppContainer.scopeOf(this))
    Timber.d(exception)
  }
}

/** Loads the subscription in the view model's scope (launched by ManageSubscriptionViewModel). */
class LoadSubscriptionCoroutine(
    private val viewModel: ManageSubscriptionViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.loadSubscription()
}
