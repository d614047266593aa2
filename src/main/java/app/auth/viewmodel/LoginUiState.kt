package app.auth.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import app1001.common.service.login.model.AuthApiError

/**
 * The password sign-in screen's state: the phone field, the phone signed in with, and the last
 * failure.
 */
data class LoginUiState(
    val phoneInput: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue("")),
    val phoneNumber: String = "",
    val isLoading: Boolean = false,
    val isFailure: Boolean = false,
    val loginError: AuthApiError? = null,
) {
    /** A failure is shown as the error dialog until it is dismissed. */
    val hasError: Boolean get() = isFailure
}
