package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

/**
 * The user's active subscriptions; the last entry is the current one.
 */
@Serializable
data class ActiveSubscriptionResponse(
    val subscriptions: List<Subscription>? = null,
)
