/*
 * Draws the screen for a subscription billed through an ISP. A padded scrolling column holds the
 * plan card, an optional grace period card, start and end date rows, a divider and a reminder that
 * names the provider, and the action bar follows outside the column. The caller passes in the
 * subscription, the grace status and a shared visibleState flag. Clicking the grace card or
 * running the dismiss action clears that flag, and while it is false the action bar is told not to
 * show the grace period.
 */
package app.grace

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import components.IspSubscriptionActions
import components.InfoRow
import components.SectionDivider
import app1001.common.domain.model.isp.GracePeriodStatus
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.Subscription
import theme.AppTheme
import dates.DateFormatter
import tv.app1001.android.R

class IspSubscriptionContent(
    @JvmField val gracePeriodStatus: GracePeriodStatus?,
    @JvmField val subscription: Subscription,
    @JvmField val onRenew: () -> Unit,
    @JvmField val onManage: () -> Unit,
    @JvmField val onCancel: () -> Unit,
    @JvmField val title: String,
    @JvmField val showDisclaimer: Boolean,
    @JvmField val visibleState: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(): Unit {
        // Padding comes before verticalScroll, so it stays fixed around the content that scrolls.
        val columnModifier = Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState())

        Column(
            modifier = columnModifier,
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
        ) {
            PlanCard(
                packageType = PackageType.valueFor(subscription.packageCode),
                priceText = title,
            )

            // The card is hidden only when the status is ExpiredGracePeriod and showDisclaimer is
            // true. A null status still passes this check, since null is not ExpiredGracePeriod,
            // and reaches GracePeriodCard as null.
            if (gracePeriodStatus !is GracePeriodStatus.ExpiredGracePeriod || !showDisclaimer) {
                GracePeriodCard(gracePeriodStatus) { visibleState.value = false }
            }
            // Falls back to ISP when there is no payment method or it has no ispName; the same
            // name fills both the source label and the reminder.
            val providerName = subscription.paymentMethod?.ispName ?: "ISP"
            // A missing start date shows as an empty value; the row is still drawn.
            InfoRow(
                label = stringResource(R.string.ispSubscriptionSource, providerName),
                value = subscription.startDate?.let { startDate -> DateFormatter.format(startDate) } ?: "",
                highlighted = false,
            )

            InfoRow(
                label = stringResource(R.string.autoRenewal),
                value = subscription.endDate?.let { endDate2 -> DateFormatter.format(endDate2) } ?: "",
                highlighted = false,
            )

            val colors = AppTheme.colors
            SectionDivider(
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                thickness = 1.dp,
                color = colors.divider
            )

            Text(
                text = stringResource(R.string.ispSubscriptionReminder, providerName),
                style = TextStyle(
                    color = Color(0xFF666775),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 24.sp
                )
            )
        }

        // Example: a non-null status with visibleState true shows the grace period in the actions;
        // once either dismissal path sets the flag to false, recomposition passes false.
        val gracePeriodActive = gracePeriodStatus != null && visibleState.value
        val packageName = subscription.paymentMethod?.ispName ?: ""
        val expiresDate = subscription.endDate?.let { endDate ->
            DateFormatter.format(endDate)
        } ?: ""
        // Kept across recompositions until onCancel changes, so the action bar gets the same
        // lambda; it runs onCancel before it clears the flag.
        val dismissAction = remember(onCancel) {
            {
                onCancel()
                visibleState.value = false
            }
        }
        // Emitted after the Column, so it sits beside the scrolling content in the caller's layout
        // and does not scroll with it; unlike providerName, a missing ispName gives an empty
        // package code here.
        IspSubscriptionActions(
            showGracePeriod = gracePeriodActive,
            gracePeriodStatus = gracePeriodStatus,
            packageTypeCode = packageName,
            expiresDate = expiresDate,
            onRenew = onRenew,
            onManage = onManage,
            onCancel = dismissAction
        )
    }
}
