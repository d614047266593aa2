package app.grace

/** What the subscription plan (grace period) screen sends to SubscriptionPlanViewModel.onEvent. */
interface SubscriptionPlanEvent
