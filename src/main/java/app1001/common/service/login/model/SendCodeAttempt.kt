/*
 * One code-sending attempt in the SMS service's own field names; the field attempt_sid is read
 * into attemptSID, and a missing field becomes null.
 */
package app1001.common.service.login.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SendCodeAttempt(
    @SerialName("attempt_sid") val attemptSID: String? = null,
    val channel: String? = null,
    val time: String? = null,
)
