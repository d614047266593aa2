/*
 * Provides the entry composables for password screens in the login flow. One wraps the password
 * prompt in a theme built from the CMS page's colors and passes its callbacks through. The other
 * builds an auth scaffold whose top bar and body are driven by the same phone-number state and
 * visibility flag.
 */
package app.login

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app1001.common.domain.model.cms.Page
import app.authui.AuthScaffold
import app.login2.PhoneNumberState
import app.login2.PhoneNumberTopBar
import app.login2.PhoneNumberViewModel
import app.systemui.AppTheme
import app.systemui.appColors

val screenPadding = 24.dp

@Composable
fun showPasswordPrompt(
    page: Page,
    viewModel: PhoneNumberViewModel = hiltViewModel(),
    onLoginWithPassword: (String) -> Unit,
    onProceedToCreatePassword: (String) -> Unit,
    onDismiss: () -> Unit,
    onSkip: () -> Unit = {},
    onBack: () -> Unit = {}
) {
    // The palette given to AppTheme is appColors() adjusted by page.colorsMap, so PasswordPrompt
    // and its children render with this page's colors.
    AppTheme(colors = appColors().applyColorsMap(page.colorsMap)) {
        // onProceedToCreatePassword is handed on as onCreatePassword; the other callbacks keep
        // their names.
        PasswordPrompt(
            viewModel = viewModel,
            onSkip = onSkip,
            onDismiss = onDismiss,
            onBack = onBack,
            onLoginWithPassword = onLoginWithPassword,
            onCreatePassword = onProceedToCreatePassword
        )
    }
}

@Composable
fun showResetPasswordForm(
    state: PhoneNumberState,
    passwordVisible: Boolean,
    onDismiss: () -> Unit,
    onPasswordChange: (String) -> Unit,
    onConfirmPasswordChange: (String) -> Unit,
    onSkip: () -> Unit = {},
    onBack: () -> Unit = {}
) {
    // The focus manager is read from composition here and passed to the top bar.
    val focusManager = LocalFocusManager.current
    // Top bar and body receive the same state and passwordVisible, so both render from one
    // snapshot.
    AuthScaffold(
        topBar = {
            PhoneNumberTopBar(
                state = state,
                passwordVisible = passwordVisible,
                focusManager = focusManager,
                onDismiss = onDismiss
            )
        },
        content = ResetPasswordLambda(
            state = state,
            onPasswordChange = onPasswordChange,
            onConfirmPasswordChange = onConfirmPasswordChange,
            passwordVisible = passwordVisible
        ),
        onSkip = onSkip,
        onBack = onBack
    )
}
