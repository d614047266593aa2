package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

/**
 * A purchase sent for server verification: the store's purchase token is the external reference.
 */
@Serializable
data class ActivateSubscriptionRequest(
    val pinCode: String? = null,
    val totalAmount: Double? = null,
    val externalReference: String? = null,
    val selectionId: String? = null,
    val billingId: String? = null,
)
