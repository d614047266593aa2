/*
 * One attempt to send a verification code: its id, channel and time.
 */
package app1001.common.domain.model.login

data class SendCodeAttempt(
    val attemptSid: String?,
    val channel: String?,
    val time: String?,
)
