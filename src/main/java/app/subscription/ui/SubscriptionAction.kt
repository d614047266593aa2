package app.subscription.ui

/** What the subscription screen sends to SubscriptionViewModel (continue, vouchers, retry, ...). */
interface SubscriptionAction

/** A navigation request of the subscription screen (to login, after a successful subscription). */
interface NavigationEvent
