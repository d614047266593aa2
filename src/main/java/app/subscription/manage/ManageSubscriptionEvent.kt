package app.subscription.manage

/** What the manage-subscription screen sends to its view model (e.g. restore the subscription). */
interface ManageSubscriptionEvent

/** A navigation request from the manage-subscription screen (e.g. to the subscription details). */
interface SubscriptionEvent

/** The restore found the user's subscription: the screen shows it as restored. */
data object SubscriptionRestored : SubscriptionEvent
