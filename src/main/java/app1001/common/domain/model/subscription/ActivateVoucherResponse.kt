package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

/**
 * The result of redeeming a voucher: success, or the error code and its details.
 */
@Serializable
data class ActivateVoucherResponse(
    val success: Boolean? = null,
    val code: String? = null,
    val message: String? = null,
    val errorData: ErrorData? = null,
    val subscription: Subscription? = null,
)
