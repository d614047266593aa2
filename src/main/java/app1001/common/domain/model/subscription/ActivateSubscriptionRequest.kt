package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

/**
 * The body that asks the API to verify a store purchase and activate its plan. One caller fills
 * the voucher-style fields (pinCode, totalAmount, externalReference, selectionId, billingId),
 * another the store purchase fields (productId, purchaseTime, purchaseToken, sourceId, signature,
 * source); the fields a caller leaves out stay empty.
 */
@Serializable
data class ActivateSubscriptionRequest(
    val pinCode: String = "",
    val totalAmount: String = "",
    val externalReference: String = "",
    val selectionId: String = "",
    val billingId: String = "",
    val productId: String = "",
    val purchaseTime: Long = 0L,
    val purchaseToken: String = "",
    val sourceId: String = "",
    val signature: String = "",
    val source: String = "",
)
