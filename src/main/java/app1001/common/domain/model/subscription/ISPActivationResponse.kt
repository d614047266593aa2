package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

/**
 * The result of claiming an ISP offer: status "ok" and the subscription it gave.
 */
@Serializable
data class ISPActivationResponse(
    val status: String? = null,
    val subscription: Subscription? = null,
)
