/*
 * Runs a password login for the phone number typed into the UI state. It calls startRequest,
 * awaits passwordUseCase.changePassword, and lets the Result drive the state. True records the
 * phone and sends PasswordLoginSuccess. False flags Unauthorized. A failure flags its
 * AuthApiError, or UnknownError for any other error. finishRequest runs after that.
 */
package app.auth.viewmodel

import app1001.common.service.login.model.AuthApiError
import app1001.common.service.login.model.AuthLoginError
import di.AppContainer
import kotlinx.coroutines.flow.update

internal suspend fun LoginViewModel.loginAction(password: String) {
    // The cast throws if uiState() holds anything other than a LoginUiState.
    val state = uiState().value as LoginUiState
    startRequest()
    val phone = state.phoneInput.value.text
    passwordUseCase.changePassword(phone, password).let { result ->
        if (result.isSuccess) {
            if (result.getOrThrow()) {
                AppContainer.analytics().report("login_password")
                mutableUiState.update { it.copy(phoneNumber = phone) }
                sendEvent(PasswordLoginSuccess)
            } else {
                AppContainer.analytics().report("incorrect_password_typed")
                mutableUiState.update {
                    it.copy(isFailure = true, loginError = AuthLoginError.Unauthorized)
                }
            }
        }
        result.exceptionOrNull()?.let { error ->
            mutableUiState.update {
                it.copy(
                    isFailure = true,
                    loginError = if (error is AuthApiError) error else AuthApiError.UnknownError
                )
            }
        }
    }
    finishRequest()
}
