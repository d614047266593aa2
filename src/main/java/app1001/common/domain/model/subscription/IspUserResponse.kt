package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

/**
 * The ISP's answer about the subscriber behind the current connection.
 */
@Serializable
data class IspUserResponse(
    val ispData: IspData? = null,
) {
    @Serializable
    data class IspData(
        val username: String? = null,
        val isp: String? = null,
    )
}
