package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

/**
 * The answer to an ISP activation; status "ok" means it went through.
 */
@Serializable
data class ISPActivationResponse(
    val status: String? = null,
)
