/*
 * Renders one of several login-prompt layouts chosen by an integer mode, wiring two
 * caller-supplied callbacks to its clickable parts. Mode 0 delegates to SignIn with the callbacks
 * as terms and privacy handlers. Mode 1 draws the sign-up notice with the same two links inline.
 * Mode 2 builds a dialog body where the first callback drives the login button and the second
 * closes or cancels. Any other mode wraps a fresh mode-2 instance in a rounded surface, so what
 * each callback means depends on the mode the caller picks.
 */
package app.login.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text as MaterialText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.stringres.StringResourceUtils
import theme.AppTheme
import app.ui.compose.ComposeFunctions
import tv.app1001.android.R

/**
 * The callbacks are stored as given and only run on clicks; mode is a fixed val, so switching
 * layouts needs a new instance.
 */
class LoginDialogContent(
    private val firstAction: () -> Unit,
    private val secondAction: () -> Unit,
    private val mode: Int,
) {
    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> {
                // firstAction handles terms and secondAction handles privacy, the same order used
                // by the links in mode 1.
                SignIn(
                    onTermsClick = firstAction,
                    onPrivacyClick = secondAction,
                )
            }

            1 -> {
                // This Text and the Row below are emitted directly into the caller's layout with
                // no wrapping container, so the parent composable decides whether they stack or
                // sit side by side.
                Text(
                    text = StringResourceUtils.getStringResource(R.string.bySignup),
                    color = AppTheme.colors().surface(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.c,
                    textAlign = TextAlign.Center,
                )
                // The three texts share one line: the terms link runs firstAction, the separator
                // is not clickable, and the privacy link runs secondAction.
                Row {
                    Text(
                        text = StringResourceUtils.getStringResource(R.string.termsOfService),
                        modifier = Modifier
                            .clickable { firstAction() }
                            .testTag("phone_number_terms_of_service_tb"),
                        color = AppTheme.colors().accent(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.e,
                        textAlign = TextAlign.Center,
                    )
                    Text(
                        text = " & ",
                        color = AppTheme.colors().surface(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.c,
                        textAlign = TextAlign.Center,
                    )
                    Text(
                        text = StringResourceUtils.getStringResource(R.string.privacyPolicy),
                        modifier = Modifier
                            .clickable { secondAction() }
                            .testTag("phone_number_privacy_policy_tb"),
                        color = AppTheme.colors().accent(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.e,
                        textAlign = TextAlign.Center,
                    )
                }
            }

            // Both the close icon and the cancel button call secondAction, so the caller receives
            // the same callback for either; only the login button calls firstAction.
            2 -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // SpaceBetween pushes the title to the start and the close button to the end,
                    // and the title's 8.dp end padding keeps a gap before the icon.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // This uses the Material 2 Text through its import alias, unlike the
                        // Material 3 Text used in mode 1.
                        MaterialText(
                            text = StringResourceUtils.getStringResource(R.string.startWatchingForFree),
                            modifier = Modifier.padding(end = 8.dp),
                            color = AppTheme.colors().surface(),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.e,
                            textAlign = TextAlign.Start,
                        )
                        IconButton(
                            onClick = secondAction,
                            modifier = Modifier.testTag("proceed_to_login_dialog_close_button"),
                        ) {
                            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                        }
                    }
                    MaterialText(
                        text = StringResourceUtils.getStringResource(R.string.enjoyUnlimitedAccess),
                        modifier = Modifier.fillMaxWidth(),
                        color = AppTheme.colors().surface(),
                    )
                    ContentButton(
                        modifier = Modifier.fillMaxWidth(),
                        testTag = "proceed_to_login_dialog_login_signup_button",
                        text = StringResourceUtils.getStringResource(R.string.logInOrSignUp),
                        onClick = firstAction,
                    )
                    TextButton(
                        text = StringResourceUtils.getStringResource(R.string.cancel),
                        onClick = secondAction,
                        testTag = "proceed_to_login_dialog_cancel_button",
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }

            else -> {
                // Example: mode 3 or -1 lands here and shows the same column as mode 2, inside a
                // surface with 24 percent rounded corners and the dialog background colour.
                ComposeFunctions.RoundedSurface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(24),
                    color = AppTheme.colors().dialogBackground(),
                    content = { LoginDialogContent(firstAction, secondAction, 2)() },
                )
            }
        }
    }
}
