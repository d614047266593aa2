package app.resetpassword.ui

import androidx.lifecycle.viewModelScope
import app.login.ui2.passwordsMatch
import app.login.ui2.validatePassword
import app.resetpassword.ConfirmPasswordChanged
import app.resetpassword.ConfirmResetPasswordAction
import app.resetpassword.OnConfirmResetPassword
import app.resetpassword.PasswordChanged
import app.resetpassword.PasswordChangedUpdater
import app1001.common.feature.auth.resetPassword.ResetPasswordEvent
import app.resetpassword.ResetPasswordViewModel
import app1001.common.service.login.model.PasswordInputError
import kotlinx.coroutines.launch

/**
 * Routes reset-password events to state changes; any other event type is ignored.
 */
class ResetPasswordEventHandler(private val viewModel: ResetPasswordViewModel) : Function1<ResetPasswordEvent, Unit> {
    override fun invoke(event: ResetPasswordEvent) {
        val mutableState = viewModel._state
        if (event !is OnConfirmResetPassword) {
            if (event !is PasswordChanged) {
                if (event is ConfirmPasswordChanged) {
                    // Confirm-password changes are applied in viewModelScope rather than inline.
                    viewModel.viewModelScope.launch { PasswordChangedUpdater(viewModel, event.value) }
                }
            } else {
                // A new password clears isError and authError in the same update.
                var passwordValue: String = event.value.text
                val value = validatePassword(passwordValue, viewModel.state.value.passwordRules)
                // all() is true for an empty rule list, so having no rules counts as valid.
                val isPasswordValid = value.all({ it.second })
                // retry until the state update is applied atomically
                do {
                    val value1 = mutableState.value
                } while (!mutableState.compareAndSet(value1, value1.copy(isError = false, password = passwordValue, passwordTextFieldValue = event.value, isPasswordValid = isPasswordValid, passwordRules = value, authError = null)))
            }
        } else {
            // The launched action receives this snapshot, not any state written later.
            val value = mutableState.value
            if (passwordsMatch(value.passwordTextFieldValue.text, value.confirmPasswordTextFieldValue.text)) {
                viewModel.viewModelScope.launch { ConfirmResetPasswordAction(viewModel, value) }
            } else {
                // On a mismatch the error is set and the confirm action is not launched.
                do {
                    val value1 = mutableState.value
                } while (!mutableState.compareAndSet(value1, value1.copy(isError = true, authError = PasswordInputError.PasswordsDoNotMatch)))
            }
        }
    }
}
