package app.ui.compose3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.unit.dp
import app.subscription.ui2.ClaimingModalContent
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app1001.common.domain.model.subscription.PackageType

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
 * The ISP premium dialog: the first-commit ClaimingModalContent in a dialog, while [showIspDialog]. An eligible
 * user ([ispSubscriptionStatus]) is offered the ISP's package ([ispSubscriptionPackageCode]) to claim, anyone else
 * the ISP's app; the claim/go button calls [onConfirm], remind-later, the close icon and a dismissal [onDismiss];
 * [dismissContent] runs after each.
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
    val dismiss = { onDismiss(); dismissContent() }
    Dialog(onDismissRequest = dismiss) {
        Surface(Modifier.testTag("isp_dialog"), shape = RoundedCornerShape(16.dp)) {
            ClaimingModalContent(
                isActivated = ispSubscriptionStatus,
                packageType = ispSubscriptionPackageCode ?: PackageType.Free,
                ispName = ispName.orEmpty(),
                onClaimClick = { onConfirm(); dismissContent() },
                onRemindLater = dismiss,
                onGoToIsp = dismiss,
            )
        }
    }
}
