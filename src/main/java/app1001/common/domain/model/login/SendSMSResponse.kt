package app1001.common.domain.model.login

/**
 * The result of sending a verification code by SMS, as the sign-in screens use it.
 */
data class SendSMSResponse(
    val sid: String?,
    val serviceSid: String?,
    val accountSid: String?,
    val friendlyName: String? = null,
    val to: String?,
    val channel: String?,
    val status: String?,
    val valid: Boolean,
    val lookup: Lookup,
    val amount: String?,
    val payee: String?,
    val sendCodeAttempts: List<SendCodeAttempt>,
    val dateCreated: String,
    val dateUpdated: String,
    val url: String,
)
