package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

/**
 * The user's latest subscription, active or ended; null when the user never had one.
 */
@Serializable
data class SubscriptionLatestResponse(
    val subscription: Subscription? = null,
)
