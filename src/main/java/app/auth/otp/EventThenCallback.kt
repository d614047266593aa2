/*
 * Callback that sends one change-phone-number event through a stored function reference and then
 * runs onDone. Mode 0 sends OnUpdateChangePhoneNumberClickCounter; any other mode sends
 * ChangePhoneNumberClickEvent.
 */
package app.auth.otp

import app.otp.OnUpdateChangePhoneNumberClickCounter
import app.verification.ChangePhoneNumberClickEvent

class EventThenCallback(
    onEvent: kotlin.jvm.internal.FunctionReferenceImpl,
    private val onDone: () -> Unit,
    private val mode: Int,
) : () -> Unit {

    private val onEvent: kotlin.reflect.KFunction<*> = onEvent

    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val onEvent = this.onEvent as (Any) -> Unit
        when (mode) {
            0 -> onEvent(OnUpdateChangePhoneNumberClickCounter())
            else -> onEvent(ChangePhoneNumberClickEvent())
        }
        onDone()
    }
}
