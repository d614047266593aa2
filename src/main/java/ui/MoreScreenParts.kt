package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.systemui.SystemBarsEffect
import tv.app1001.android.R

// The shared pieces app/settings/callbacks/MoreScreen draws with, written from its calls.

/** A progress indicator centred over the screen, drawn while something loads. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(Modifier.testTag("loading_indicator"))
    }
}

/**
 * A dialog with [message] and a confirm button ([confirmText], "OK" when not given) and, unless
 * [singleButton], a dismiss button ([dismissText]). The buttons are tagged "message_dialog_confirm"
 * and "message_dialog_dismiss".
 */
@Composable
fun MessageDialog(
    message: Int,
    dismissText: Int = R.string.cancel,
    confirmText: Int = R.string.ok,
    singleButton: Boolean = false,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm, modifier = Modifier.testTag("message_dialog_confirm")) { Text(stringResource(confirmText)) }
        },
        dismissButton = if (singleButton) null else {
            { TextButton(onClick = onDismiss, modifier = Modifier.testTag("message_dialog_dismiss")) { Text(stringResource(dismissText)) } }
        },
        text = { Text(stringResource(message)) },
    )
}

/** [content] on a surface clipped to [shape]. */
@Composable
fun ShapedSurface(modifier: Modifier, shape: Shape, content: @Composable () -> Unit) {
    Surface(modifier = modifier, shape = shape, content = content)
}

/** Colours the status and navigation bars while the screen shows (app.systemui.SystemBarsEffect). */
@Composable
fun SystemBarsColor(statusBarColor: Color, navigationBarColor: Color) {
    SystemBarsEffect(statusBarColor = statusBarColor, navigationBarColor = navigationBarColor)
}

/** The user id in [color] at [alpha]; a tap calls [onClick] (the More screen copies the id then). */
@Composable
fun UserIdText(userId: String, color: Color, alpha: Float, onClick: () -> Unit) {
    Text(
        text = userId,
        modifier = Modifier.alpha(alpha).clickable(onClick = onClick).testTag("more_screen_user_id"),
        color = color,
        fontSize = 16.sp,
    )
}
