package app.ui.compose3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app1001.common.domain.model.subscription.PackageType
import tv.app1001.android.R

/** A progress indicator over the scaffold's content while [visible]. */
@Composable
fun LoadingOverlay(innerPadding: PaddingValues, visible: Boolean) {
    if (visible) {
        Box(Modifier.fillMaxSize().padding(innerPadding).testTag("loading"), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}

/**
 * The ISP premium dialog: the user's ISP gives a package ([ispSubscriptionPackageCode]); confirm
 * activates it ([dismissContent] runs after either button), dismiss closes it. Shown while
 * [showIspDialog]; [ispSubscriptionStatus] says whether the user is eligible.
 */
@Composable
fun IspSubscriptionDialog(
    showIspDialog: Boolean,
    ispName: String?,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    dismissContent: () -> Unit,
    ispSubscriptionStatus: Boolean,
    ispSubscriptionPackageCode: PackageType?,
) {
    if (!showIspDialog) return
    AlertDialog(
        onDismissRequest = { onDismiss(); dismissContent() },
        modifier = Modifier.testTag("isp_dialog"),
        title = { Text(ispName.orEmpty()) },
        text = { Text(ispSubscriptionPackageCode?.toString().orEmpty()) },
        confirmButton = {
            if (ispSubscriptionStatus) {
                TextButton(onClick = { onConfirm(); dismissContent() }) { Text(stringResource(R.string.init_error_continue)) }
            }
        },
        dismissButton = { TextButton(onClick = { onDismiss(); dismissContent() }) { Text(stringResource(android.R.string.cancel)) } },
    )
}
