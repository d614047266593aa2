package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

/**
 * Where the subscription was bought.
 */
@Serializable
enum class SubscriptionSource {
    PlayStore,
}
