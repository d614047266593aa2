/*
 * Defines two screen bodies as classes that implement the @Composable () -> Unit type. Their
 * inputs are captured as constructor fields, so an instance can be passed wherever a content
 * lambda is expected, as AuthScaffold's content is. One body delegates to PhoneNumberInput using
 * PhoneNumberState. The other lays out the create-new-password form from ResetPasswordState.
 */
package app.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.authui.PasswordTextField
import app.login2.PhoneNumberInput
import app.login2.PhoneNumberState
import app.resetpassword.ResetPasswordState
import app.stringres.StringResourceUtils
import app.systemui.appColors
import tv.app1001.android.R

/**
 * Keeps no state of its own: each invoke reads the state object captured at construction.
 */
class ResetPasswordLambda(
    private val state: PhoneNumberState,
    private val onPasswordChange: (String) -> Unit,
    private val onConfirmPasswordChange: (String) -> Unit,
    private val passwordVisible: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The password handler goes to the input's onVerificationCodeChanged slot and the confirm
        // handler to onGetCodeClick. When each one fires therefore depends on how PhoneNumberInput
        // uses those slots.
        PhoneNumberInput(
            text = state.userPhoneNumberTextFieldValue,
            onVerificationCodeChanged = onPasswordChange,
            onGetCodeClick = onConfirmPasswordChange,
            state = state,
            passwordVisible = passwordVisible
        )
    }
}

/**
 * Unlike ResetPasswordLambda, this body builds its own layout and reads a ResetPasswordState.
 */
class CreateNewPasswordLambda(
    private val state: ResetPasswordState,
    private val onPasswordChange: (String) -> Unit,
    private val passwordVisible: Boolean,
    private val onConfirmPasswordChange: (String) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The 100.dp top padding moves the form down, and spacedBy(16.dp) puts a fixed gap between
        // the title, both fields and any error text.
        Column(
            modifier = Modifier.padding(top = 100.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(
                text = StringResourceUtils.stringResource(R.string.CreateNewPassword),
                color = appColors().textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
            // Both fields take the same passwordVisible flag, so they show or hide together. Their
            // distinct test tags keep each field and toggle separately addressable.
            PasswordTextField(
                value = state.passwordTextFieldValue,
                onValueChange = onPasswordChange,
                state = state,
                passwordVisible = passwordVisible,
                textFieldTag = "reset_password_tf",
                toggleIconTag = "reset_password_toggle_ic"
            )
            // Only this confirm field is marked in error, and only while state.isPasswordMismatch
            // is true.
            PasswordTextField(
                value = state.confirmPasswordTextFieldValue,
                onValueChange = onConfirmPasswordChange,
                state = state,
                passwordVisible = passwordVisible,
                placeholder = StringResourceUtils.stringResource(R.string.confirmPassword),
                isError = state.isPasswordMismatch,
                textFieldTag = "reset_password_confirm_tf",
                toggleIconTag = "reset_password_confirm_toggle_ic"
            )
            // The API error line appears only when apiError is non-null and showApiError is true.
            // A stored error with showApiError false renders nothing, leaving the column with
            // three children.
            state.apiError?.let { error ->
                if (state.showApiError) {
                    Text(
                        text = error.getErrorMessage(LocalContext.current),
                        modifier = Modifier.padding(start = 8.dp, top = 4.dp),
                        color = appColors().error,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Start
                    )
                }
            }
        }
    }
}
