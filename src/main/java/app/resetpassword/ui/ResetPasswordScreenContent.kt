/*
 * Lays out the reset-password screen as a full-size, vertically scrollable column, padded for the
 * vertical safe-drawing insets. Inside it, ControlsLayout gets the login form as content, a footer
 * built by ResetPasswordLambda, and fixed header and bottom slots. The form receives the state,
 * scope, enabled flag, focus requester and click handler. The footer receives the state, the
 * enabled flag and the two event callbacks.
 */
package app.resetpassword.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.ui.screens.ControlsLayout
import app.login.ui2.LoginFormContent
import app.login.ResetPasswordLambda
import app.resetpassword.ResetPasswordEvent
import app.resetpassword.ResetPasswordState
import kotlinx.coroutines.CoroutineScope

@Composable
fun ResetPasswordScreenContent(
    scrollState: ScrollState,
    uiState: ResetPasswordState,
    scope: CoroutineScope,
    enabled: Boolean,
    focusRequester: FocusRequester,
    onClick: () -> Unit,
    content: (ResetPasswordEvent) -> Unit,
    footer: (ResetPasswordEvent) -> Unit
) {
    // Insets padding comes after verticalScroll, so it is applied inside the scrolled content and
    // moves with it.
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Vertical))
    ) {
        // Only the content and footer lambdas depend on the arguments; the header and bottom
        // content come from ResetPasswordSlots as they stand.
        ControlsLayout(
            content = {
            LoginFormContent(uiState, scope, enabled, focusRequester, onClick)
        },
            header = ResetPasswordSlots.header,
            footer = {
            ResetPasswordLambda(uiState, content, enabled, footer)
        },
            bottomContent = ResetPasswordSlots.bottomContent
        )
    }
}
