/*
 * Builds the body of the "access restricted" dialog. It is a rounded surface sized from the screen
 * width, holding a header row with a bold title and a close icon, a message chosen by the caller
 * through messageRes, and a full-width confirm button. The close icon calls onDismiss and the
 * confirm button calls onConfirm. Neither callback is called anywhere else. The outer composable
 * handles the surface and sizing, and the private one lays out the contents.
 */
package app.subscription.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tv.app1001.android.R
import theme.AppTheme

@Composable
fun RestrictedContentDialogContent(
    variant: Int,
    messageRes: Int,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // The current configuration supplies screenWidthDp, which sets the surface width below.
    val configuration = LocalConfiguration.current

    Surface(
        shape = RoundedCornerShape(24.dp),
        color = AppTheme.colors.background,
        // The dialog spans the full screen width, inset by 24dp.
        modifier = Modifier
            .width(configuration.screenWidthDp.dp)
            .padding(24.dp)
    ) {
        RestrictedContent(variant, messageRes, onConfirm, onDismiss)
    }
}

@Composable
private fun RestrictedContent(
    variant: Int,
    messageRes: Int,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // The contents get their own 24dp inset inside the surface, and header, message and button are
    // spaced 8dp apart.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // SpaceBetween pushes the title to the start and the close icon to the end. A title too
        // long for the space left is cut with an ellipsis.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.accessRestricted),
                modifier = Modifier.wrapContentWidth(),
                color = AppTheme.colors.colorOnBackground,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis
            )

            // The close icon goes straight to onDismiss, so dismissing never passes through
            // onConfirm.
            IconButton(onClick = onDismiss) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }

        // The message is resolved from the caller's resource with one extra format argument. It is
        // start-aligned across the full width, unlike the centered title.
        Text(
            text = stringResource(messageRes, ""),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.colorOnBackground,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start
        )

        // Only the top padding is nonzero. It adds 12dp to the column's 8dp spacing, so the gap
        // above the button is 20dp.
        AppButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 12.dp, end = 0.dp, bottom = 0.dp),
            testTag = "restricted_content_dialog_i_understand",
            text = stringResource(R.string.iUnderstand),
            onClick = onConfirm
        )
    }
}
