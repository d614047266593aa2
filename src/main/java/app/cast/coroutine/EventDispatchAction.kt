/*
 * Runs a stored handler with the message wrapped in an event picked by variant: 0 gives an OTP
 * submit, 1 an auth error, and any other value auth info.
 */
package app.cast.coroutine

import app.verification.OtpSubmitEvent
import app.auth.viewmodel.AuthErrorEvent
import app.auth.viewmodel.AuthInfoEvent

class EventDispatchAction(
    private val handler: (Nothing) -> Unit,
    private val message: String,
    private val variant: Int,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (variant) {
            // The handler is typed to take Nothing, so it is cast to accept Any before it can be
            // called.
            0 -> (handler as (Any) -> Unit).invoke(OtpSubmitEvent(message))
            1 -> (handler as (Any) -> Unit).invoke(AuthErrorEvent(message))
            else -> (handler as (Any) -> Unit).invoke(AuthInfoEvent(message))
        }
    }
}
