package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

/**
 * The API's answer to a purchase activation: the new subscription and all active ones.
 */
@Serializable
data class SubscriptionResponse(
    val status: String? = null,
    val subscription: Subscription? = null,
    val subscriptions: List<Subscription>? = null,
)
