package app.grace

/** One-off actions the subscription plan (grace period) screen carries out, e.g. NavigateToIspApp. */
interface SubscriptionPlanEffect
