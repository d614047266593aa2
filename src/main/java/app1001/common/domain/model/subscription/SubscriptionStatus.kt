package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

/**
 * value is the API's spelling, also sent to analytics.
 */
@Serializable
enum class SubscriptionStatus(val value: String) {
    Active("active"),
}
