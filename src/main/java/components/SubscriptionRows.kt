package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.isp.GracePeriodStatus
import tv.app1001.android.R

/** A label and its value on one line (the ISP subscription's source and renewal date); [highlighted] in bold. */
@Composable
fun InfoRow(label: String, value: String, highlighted: Boolean) {
    Row(Modifier.fillMaxWidth()) {
        Text(label, Modifier.weight(1f))
        Text(value, fontWeight = if (highlighted) FontWeight.Bold else FontWeight.Normal)
    }
}

/** A horizontal line of [thickness] and [color] between the subscription's sections. */
@Composable
fun SectionDivider(modifier: Modifier, thickness: Dp, color: Color) {
    HorizontalDivider(modifier, thickness, color)
}

/**
 * The ISP subscription's actions under IspSubscriptionContent: while [showGracePeriod], renewing
 * through the ISP named [packageTypeCode] ([onRenew]) and hiding the alert ([onCancel]); always the
 * plans ([onManage]). [expiresDate] is the subscription's end.
 */
@Composable
fun IspSubscriptionActions(
    showGracePeriod: Boolean,
    gracePeriodStatus: GracePeriodStatus?,
    packageTypeCode: String,
    expiresDate: String,
    onRenew: () -> Unit,
    onManage: () -> Unit,
    onCancel: () -> Unit,
) {
    // Pinned to the bottom of the screen, below the scrolling content.
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.Bottom) {
        if (showGracePeriod && gracePeriodStatus != null) {
            Row {
                Button(onClick = onRenew, modifier = Modifier.testTag("grace_activate_isp")) {
                    Text(stringResource(R.string.subs_activate_isp, packageTypeCode))
                }
                TextButton(onClick = onCancel, modifier = Modifier.testTag("grace_hide")) { Text(stringResource(R.string.subs_hide)) }
            }
        }
        Text(stringResource(R.string.subs_ends, expiresDate))
        Button(onClick = onManage, modifier = Modifier.testTag("plan_overlay_subscribe")) { Text(stringResource(R.string.subs_see_plans)) }
    }
}
