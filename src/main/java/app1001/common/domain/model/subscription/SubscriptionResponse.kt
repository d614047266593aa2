package app1001.common.domain.model.subscription

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * The answer to a verified purchase: the new subscription and all active ones.
 */
@Serializable
data class SubscriptionResponse(
    val status: String? = null,
    @Contextual val subscription: Subscription? = null,
    val subscriptions: List<@Contextual Subscription> = emptyList(),
)
