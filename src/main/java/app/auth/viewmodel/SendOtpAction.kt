/*
 * Requests an SMS code for the given phone through sendSmsUseCase, with isLoading set to true
 * while the call runs. A success whose to field is null or empty is still shown as UnknownError.
 * Otherwise Reset_password_otp is reported and ResetPasswordOtpSent is sent. A failure clears
 * isLoading and stores the error, mapped to UnknownError unless it is an AuthApiError.
 */
package app.auth.viewmodel

import app1001.common.service.login.model.AuthApiError
import di.AppContainer
import kotlinx.coroutines.flow.update

internal suspend fun LoginViewModel.sendOtpAction(phone: String) {
    mutableUiState.update { it.copy(isLoading = true) }
    sendSmsUseCase.sendSms(phone = phone).let { result ->
        if (result.isSuccess) {
            val response = result.getOrThrow()
            mutableUiState.update { it.copy(isLoading = false) }
            if (response.to.isNullOrEmpty()) {
                mutableUiState.update { it.copy(isFailure = true, loginError = AuthApiError.UnknownError) }
            } else {
                AppContainer.analytics().report("Reset_password_otp")
                sendEvent(ResetPasswordOtpSent)
            }
        }
        result.exceptionOrNull()?.let { error ->
            mutableUiState.update {
                it.copy(
                    isFailure = true,
                    loginError = if (error is AuthApiError) error else AuthApiError.UnknownError,
                    isLoading = false
                )
            }
        }
    }
}
