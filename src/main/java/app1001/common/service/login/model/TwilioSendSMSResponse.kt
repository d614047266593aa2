package app1001.common.service.login.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SMS verification service's answer to sending a code, in its snake_case field names.
 */
@Serializable
data class TwilioSendSMSResponse(
    val sid: String? = null,
    @SerialName("service_sid") val serviceSid: String? = null,
    @SerialName("account_sid") val accountSid: String? = null,
    val to: String? = null,
    val channel: String? = null,
    val status: String? = null,
    val valid: Boolean = false,
    val lookup: Lookup? = null,
    val amount: String? = null,
    val payee: String? = null,
    @SerialName("send_code_attempts") val sendCodeAttempts: List<SendCodeAttempt> = emptyList(),
    @SerialName("date_created") val dateCreated: String? = null,
    @SerialName("date_updated") val dateUpdated: String? = null,
    val url: String? = null,
)
