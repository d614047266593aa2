/*
 * Turns reset-password events into state updates or launched actions on the view model. It casts
 * the exposed state to MutableStateFlow and writes to it directly. A password edit revalidates the
 * text against the current rules and swaps in a new state through compareAndSet. A confirm-field
 * edit, and a confirmation whose passwords match, launch their work in viewModelScope. A
 * confirmation with mismatched passwords stores a PasswordsDoNotMatch error, and other event types
 * are ignored.
 */
package app.resetpassword.ui

import androidx.lifecycle.viewModelScope
import app.login.ui2.passwordsMatch
import app.login.ui2.validatePassword
import app.resetpassword.ConfirmPasswordChanged
import app.resetpassword.ConfirmResetPasswordAction
import app.resetpassword.OnConfirmResetPassword
import app.resetpassword.PasswordChanged
import app.resetpassword.PasswordChangedUpdater
import app.resetpassword.ResetPasswordEvent
import app.resetpassword.ResetPasswordState
import kotlinx.coroutines.flow.MutableStateFlow
import app.resetpassword.ResetPasswordViewModel
import app1001.common.service.login.model.PasswordInputError
import kotlinx.coroutines.launch

class ResetPasswordEventHandler(private val viewModel: ResetPasswordViewModel) : Function1<ResetPasswordEvent, Unit> {
    override fun invoke(event: ResetPasswordEvent) {
        // This cast only succeeds if the view model's state really is a MutableStateFlow;
        // otherwise it throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val mutableState = viewModel.state as MutableStateFlow<ResetPasswordState>
        if (event !is OnConfirmResetPassword) {
            if (event !is PasswordChanged) {
                if (event is ConfirmPasswordChanged) {
                    viewModel.viewModelScope.launch { PasswordChangedUpdater(viewModel, event.value, null).invoke(this, null) }
                }
            } else {
                var passwordValue: String = event.value.text
                val value = validatePassword(passwordValue, mutableState.value.passwordRules)
                // The password counts as valid only if every rule pair's second value is true; an
                // empty rule result also yields true.
                val isPasswordValid = value.all({ it.second })
                // retry until the state update is applied atomically
                do {
                    val value1 = mutableState.value
                } while (!mutableState.compareAndSet(value1, ResetPasswordState.copy(value1, false, passwordValue, event.value, null, isPasswordValid, false, null, value, false, 2047 and (1 or 2 or 8 or 32 or 256 or 512).inv())))
            }
        } else {
            // This one snapshot is what the launched confirm action receives, not any later state.
            val value = mutableState.value
            if (passwordsMatch(value.passwordTextFieldValue.text, value.confirmPasswordTextFieldValue.text)) {
                viewModel.viewModelScope.launch { ConfirmResetPasswordAction(viewModel, value, null).invoke(this, null) }
            } else {
                // Like the password branch, this loops until compareAndSet succeeds, so an update
                // made concurrently is not overwritten.
                do {
                    val value1 = mutableState.value
                } while (!mutableState.compareAndSet(value1, ResetPasswordState.copy(value1, true, null, null, null, false, false, PasswordInputError.PasswordsDoNotMatch, null, false, 2047 and (1 or 256).inv())))
            }
        }
    }
}
