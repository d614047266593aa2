package app.subscription.manage

import kotlinx.coroutines.flow.receiveAsFlow

/** What the manage-subscription screen sends to its view model (e.g. restore the subscription). */
interface ManageSubscriptionEvent

/** A navigation request from the manage-subscription screen (e.g. to the subscription details). */
interface SubscriptionEvent

/** The restore found the user's subscription: the screen shows it as restored. */
data object SubscriptionRestored : SubscriptionEvent

/** The effects the view model hands to the manage screen (e.g. SubscriptionRestored), one at a time. */
val ManageSubscriptionViewModel.events: kotlinx.coroutines.flow.Flow<Any?>
    get() = valueChannel.receiveAsFlow()
