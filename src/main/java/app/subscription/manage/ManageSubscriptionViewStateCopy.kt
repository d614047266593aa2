package app.subscription.manage

import app1001.common.domain.model.subscription.Subscription
import com.android.billingclient.api.Purchase

/** A copy of the state with the named fields replaced (the Kotlin callers' copy). */
fun ManageSubscriptionViewState.copy(
    subscription: Subscription? = this.subscription,
    manageSubscriptionItems: List<SubscriptionItem> = this.manageSubscriptionItems,
    subscriptionPackageCode: Int = this.subscriptionPackageCode,
    hasUnconfirmedSubscription: Boolean = this.hasUnconfirmedSubscription,
    showSubscriptionRestoringDialog: Boolean = this.showSubscriptionRestoringDialog,
    unAcknowledgedPurchases: Purchase? = this.unAcknowledgedPurchases,
    isLoading: Boolean = this.isLoading,
    isError: Boolean = this.isError,
    // The state keeps no separate restore-failed flag: that dialog shows as the screen's error.
    showRestoreFailedDialog: Boolean = false,
) = ManageSubscriptionViewState(
    subscription, manageSubscriptionItems, subscriptionPackageCode, hasUnconfirmedSubscription,
    showSubscriptionRestoringDialog, unAcknowledgedPurchases, isLoading, isError || showRestoreFailedDialog,
)
