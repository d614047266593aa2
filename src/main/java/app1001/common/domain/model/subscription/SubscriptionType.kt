package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

/**
 * The billing period of a subscription.
 */
@Serializable
enum class SubscriptionType {
    Monthly,
    Yearly,
}
