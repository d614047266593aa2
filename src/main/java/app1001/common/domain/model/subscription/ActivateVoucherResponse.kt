package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

/**
 * The result of a voucher code; a rejected code carries an error code and message.
 */
@Serializable
data class ActivateVoucherResponse(
    val status: String? = null,
    val errorCode: String? = null,
    val message: String? = null,
)
