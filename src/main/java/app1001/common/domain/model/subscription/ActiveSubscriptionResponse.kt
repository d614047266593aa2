package app1001.common.domain.model.subscription

/**
 * The user's active subscriptions (decoded by ActiveSubscriptionResponseSerializer).
 */
data class ActiveSubscriptionResponse(
    val subscriptions: List<Subscription> = emptyList(),
)
