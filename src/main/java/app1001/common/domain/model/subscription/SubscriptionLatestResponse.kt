package app1001.common.domain.model.subscription

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * The user's most recent subscription, active or not; null when there was none.
 */
@Serializable
data class SubscriptionLatestResponse(
    @Contextual val subscription: Subscription? = null,
)
