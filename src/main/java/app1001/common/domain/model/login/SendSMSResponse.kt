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
) {
    /**
     * For Java callers of the default-argument constructor: a set bit of the mask takes that
     * parameter's default (bit 0 the first parameter); marker is unused.
     */
    constructor(
        sid: String?,
        serviceSid: String?,
        accountSid: String?,
        friendlyName: String?,
        to: String?,
        channel: String?,
        status: String?,
        valid: Boolean,
        lookup: Lookup?,
        amount: String?,
        payee: String?,
        sendCodeAttempts: List<SendCodeAttempt>?,
        dateCreated: String?,
        dateUpdated: String?,
        url: String?,
        mask: Int,
        marker: Any?,
    ) : this(
        sid,
        serviceSid,
        accountSid,
        if (mask and 8 != 0) null else friendlyName,
        to,
        channel,
        status,
        valid,
        lookup!!,
        amount,
        payee,
        sendCodeAttempts!!,
        dateCreated!!,
        dateUpdated!!,
        url!!,
    )
}
