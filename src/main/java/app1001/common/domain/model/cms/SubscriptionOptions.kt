package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

/**
 * The subscription plans screen as the CMS configures it: its header, the plans to choose from
 * and the features listed for every plan.
 */
@Serializable
data class SubscriptionOptions(
    val actionButton: String? = null,
    val closeButton: String? = null,
    val header: Header? = null,
    val subscriptionOptions: Plans? = null,
    val globalFeatures: GlobalFeature? = null,
)
