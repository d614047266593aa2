/*
 * Compose overlays for the main scaffold's content: a full-screen error with a retry button, a
 * timed premium banner and a family mode confirmation dialog. The caller passes in the state and
 * callbacks; only the banner remembers whether it is still shown. Each overlay carries a test tag.
 */
package app.navigation

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import tv.app1001.android.R

/** The error over the scaffold's content (geo-blocked or unavailable content) with a retry. */
@Composable
fun ForegroundErrorLayout(@StringRes message: Int, onRetry: () -> Unit, onNavigate: () -> Unit) {
    // Fills the whole screen so it covers the content beneath, with the message and retry button
    // centred.
    Surface(Modifier.fillMaxSize().testTag("foreground_error")) {
        Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(message), Modifier.padding(16.dp))
            // Retry only calls onRetry; the layout keeps no state, so it stays until the caller
            // stops composing it.
            Button(onClick = onRetry) { Text(stringResource(R.string.tryAgain)) }
        }
    }
}

/** The "premium activated" banner at the top of the content, shown for [durationMillis]. */
@Composable
fun PremiumBanner(innerPadding: PaddingValues, isPremium: Boolean, durationMillis: Long) {
    // Keyed on isPremium: when the flag changes, shown is reset to its new value, so a banner
    // hidden by the timer shows again when isPremium turns true.
    var shown by remember(isPremium) { mutableStateOf(isPremium) }
    // Restarts when either key changes; with isPremium true and durationMillis 3000, the banner
    // hides three seconds later.
    LaunchedEffect(isPremium, durationMillis) {
        delay(durationMillis)
        shown = false
    }
    if (shown) {
        Surface(Modifier.fillMaxWidth().padding(innerPadding).testTag("premium_banner"), color = MaterialTheme.colors.primary) {
            Text(stringResource(R.string.tvPremiumSubscription), Modifier.padding(8.dp))
        }
    }
}

/** Asks before family (safe) mode is switched; OK, cancel and dismiss report through their callbacks. */
@Composable
fun SafeModeDialog(showDialog: Boolean, onOkClick: () -> Unit, onCancelClick: () -> Unit, onDismissRequest: () -> Unit) {
    // Returning early leaves no dialog in the composition while showDialog is false.
    if (!showDialog) return
    AlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = Modifier.testTag("safe_mode_dialog"),
        confirmButton = { TextButton(onClick = onOkClick) { Text(stringResource(android.R.string.ok)) } },
        dismissButton = { TextButton(onClick = onCancelClick) { Text(stringResource(android.R.string.cancel)) } },
    )
}
