/*
 * Renders one of two OTP pieces from a state object. Variant 0 shows centred error text, using the
 * generic message when the error is generic and the invalid-code message otherwise. Any other
 * variant shows the resend area. That area shows a 24 dp spinner while resending; otherwise it
 * shows a row with the resend label. When details are enabled, extra content follows the label,
 * composed under a left-to-right layout direction.
 */
package app.cast.coroutine

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.verification.OtpState

import tv.app1001.android.R

class OtpContentLambda(
    private val state: OtpState,
    private val variant: Int,
) {

    @Composable
    operator fun invoke(scope: Any) {
        when (variant) {
            0 -> {
                // OtpErrorBanner
                val text: String = if (state.isGenericError) {
                    stringResource(R.string.unknown_error_description)
                } else {
                    stringResource(R.string.invalidOtp)
                }
                Text(
                    text = text,
                    modifier = Modifier,
                    textAlign = TextAlign.Center,
                    style = TextStyle(color = Colors.info, fontSize = 14.sp),
                )
            }
            else -> {
                // OtpResendSection
                if (state.isResending) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = MaterialTheme.colorScheme.primary,
                    )
                } else {
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(R.string.resendCode),
                            style = MaterialTheme.typography.bodyMedium.copy(
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium,
                            ),
                        )
                        // With the flag off, the row holds only the resend label.
                        if (state.showResendDetails) {
                            // Always laid out left-to-right, whatever the locale
                            val layoutDir = LocalLayoutDirection provides LayoutDirection.Ltr
                            // provides builds the locals binding, and provideLocal receives it
                            // with a ComposeLambda of variant 25 over the same state.
                            ComposeFunctions.provideLocal(layoutDir, ComposeLambda(state, 25))
                        }
                    }
                }
            }
        }
    }
}
