/*
 * Screen body for OTP validation, called with a composer and a change mask. On each pass that is
 * not skipped, it hands the view model's events and an OtpStateCollector to ag.e_2.H and reads the
 * current OtpValidationState and error flag. It then builds three remembered callbacks from the
 * event function reference. Finally it passes these, together with label, a fresh
 * DownloadRowAction and the view model, to MaterialFunctions.otpValidateContent.
 */
package app.auth.otp

import app.ui.compose.x0_2
import e0.EventDispatchLambda
import i0.EventDispatchAction
import m5.MaterialFunctions
import qh.i0_2
import app.downloads.ui.DownloadRowAction
import app.bootstrap.ActionCallbackAdapter
import app.otp.OtpValidationState
import app.otp.OtpViewModel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class OtpValidateScreen(
    private val viewModel: OtpViewModel,
    onEvent: OtpEventForwarder,
    private val isEnabled: Boolean,
    private val contact: String,
    private val label: String,
    private val onResend: () -> Unit,
    codeState: MutableState<OtpValidationState>,
    errorState: MutableState<Boolean>,
    private val onCodeChange: (Any) -> Unit,
) : (x0_2, Composer, Int) -> Unit {

    private val onEvent: kotlin.reflect.KFunction<*> = onEvent
    private val codeState: State<OtpValidationState> = codeState
    private val errorState: State<Boolean> = errorState

    override fun invoke(it: x0_2, composer: Composer, changed: Int) {
        // With the masked change value equal to 16 and D() true, only S() runs and none of the
        // work below happens.
        if ((changed and 0x51) == 16 && (composer as v0.o_2).D()) {
            (composer as v0.o_2).S()
        } else {
            val viewModel = this.viewModel
            val events = viewModel.events
            val onResend = this.onResend
            ag.e_2.H(events, OtpStateCollector(viewModel, onResend), composer)
            val value = codeState.value
            val booleanValue = errorState.value
            val composerImpl = composer as v0.o_2
            // Callbacks are remembered and rebuilt only when their inputs change
            composerImpl.Y(701393467)
            val onEvent = this.onEvent
            val eventChanged = composerImpl.g(onEvent)
            var onOtpChange = composerImpl.N()
            val empty = i0_2.x
            // The stored value is replaced when onEvent changed or when N() returned the i0_2.x
            // marker, as it does on the first pass.
            if (eventChanged || onOtpChange == empty) {
                onOtpChange = ActionCallbackAdapter(onEvent, 10)
                composerImpl.i0(onOtpChange)
            }
            composerImpl.s(false)
            composerImpl.Y(701396768)
            val isEnabled = this.isEnabled
            // Using `or` rather than `||` makes every h and g call run on each pass, so the same
            // calls happen whatever an earlier one returned.
            val submitChanged = composerImpl.h(isEnabled) or composerImpl.g(onEvent)
            val contact = this.contact
            val submitInputsChanged = submitChanged or composerImpl.g(contact)
            var onSubmit = composerImpl.N()
            if (submitInputsChanged || onSubmit == empty) {
                onSubmit = EventDispatchAction(isEnabled, onEvent, contact, 5)
                composerImpl.i0(onSubmit)
            }
            composerImpl.s(false)
            composerImpl.Y(701405692)
            // The resend callback depends on the same three inputs as the submit callback, but it
            // is an EventDispatchLambda with 3 instead of an EventDispatchAction with 5.
            val resendChanged = composerImpl.h(isEnabled) or composerImpl.g(onEvent) or composerImpl.g(contact)
            var onResendCode = composerImpl.N()
            if (resendChanged || onResendCode == empty) {
                onResendCode = EventDispatchLambda(isEnabled, onEvent, contact, 3)
                composerImpl.i0(onResendCode)
            }
            composerImpl.s(false)
            val label = this.label
            val onCodeChange = this.onCodeChange
            // This callback is not remembered and is rebuilt on every pass.
            val onOtpInputUpdated = DownloadRowAction(2, onCodeChange, viewModel)
            // The remembered values come back from the composer untyped and are cast to the
            // function shapes that otpValidateContent takes.
            @Suppress("UNCHECKED_CAST")
            MaterialFunctions.otpValidateContent(
                value,
                booleanValue,
                onOtpChange as (String) -> Unit,
                onSubmit as () -> Unit,
                onResendCode as (String) -> Unit,
                label,
                onOtpInputUpdated,
                viewModel,
                composerImpl,
                16777216,
                0,
            )
        }
    }
}
