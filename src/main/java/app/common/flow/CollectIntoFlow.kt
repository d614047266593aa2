package app.common.flow

import app.subscription.manage.ManageSubscriptionViewModel
import app.subscription.manage.copy
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * Billing purchase updates written into the manage-subscription state: the first purchase not yet
 * acknowledged is kept for a restore, and the unconfirmed flag says whether there is one. Emits
 * Unit after each write.
 */
fun Flow<List<Purchase>>.collectIntoFlow(viewModel: ManageSubscriptionViewModel): Flow<Unit> = map { purchases ->
    val firstUnconfirmed = purchases.firstOrNull { !it.isAcknowledged }
    viewModel.state.update {
        it.copy(hasUnconfirmedSubscription = firstUnconfirmed != null, unAcknowledgedPurchases = firstUnconfirmed)
    }
}
