package app1001.common.domain.model.isp

import kotlinx.serialization.Serializable

/**
 * The ISP the device connects through, with the addresses for its user info and auto login;
 * every field is null when the network is not a partner ISP.
 */
@Serializable
data class ISPResponse(
    val name: String? = null,
    val getUserInfoUrl: String? = null,
    val autoLoginUrl: String? = null,
)
