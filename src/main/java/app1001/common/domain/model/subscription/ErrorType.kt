package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

/**
 * Why a subscription could not be activated or renewed, as the API reports it.
 */
@Serializable
enum class ErrorType {
    PAYMENT_FAILED,
    PURCHASE_ALREADY_USED,
    UNKNOWN_PLAN,
    UNKNOWN,
}
