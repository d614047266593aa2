package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

/**
 * Details of a rejected voucher: remainingTime is the wait, in seconds as a decimal string,
 * before the next attempt is allowed.
 */
@Serializable
data class ErrorData(
    val remainingTime: String? = "0.0",
    val message: String? = null,
) {
    /**
     * For Java callers of the default-argument constructor: a set bit of the mask takes that
     * parameter's default (bit 0 the first parameter); marker is unused.
     */
    constructor(remainingTime: String?, message: String?, mask: Int, marker: Any?) : this(
        if (mask and 1 != 0) "0.0" else remainingTime,
        if (mask and 2 != 0) null else message,
    )
}
