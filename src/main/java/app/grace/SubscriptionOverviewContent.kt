/*
 * Draws the overview of a store-billed subscription: a plan card, payment and billing rows, a
 * divider and a cancel button that opens a confirmation dialog. The dialog's visibility lives in
 * the MutableState passed in by the caller. It is read here on each recomposition and written by
 * both the button and the dialog callbacks. Writing to it triggers recomposition, which is what
 * shows or hides the dialog.
 */
package app.grace

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.Subscription
import app1001.common.domain.model.subscription.SubscriptionSource
import app1001.common.domain.model.subscription.SubscriptionStatus
import components.ComposeHelpersKt
import dates.DateFormatter
import palette.AppColors
import theme.AppTheme
import tv.app1001.android.R

@Composable
fun SubscriptionOverviewContent(subscription: Subscription, title: String, cancelDialogState: MutableState<Boolean>, context: Context) {
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        PlanSectionsKt.planCard(PackageType.valueFor(subscription.packageCode), title = title)
        // Only a PlayStore source gets the Play Store label; every other source, null included,
        // falls back to the Apple store label.
        ComposeHelpersKt.InfoRow(
            label = stringResource(R.string.paymentMethod),
            value = if (subscription.source == SubscriptionSource.PlayStore) stringResource(R.string.play_store) else stringResource(R.string.apple_store),
            painter = R.drawable.payment_method, isFirstItem = false,
        )
        // The last payment row is only shown when something was charged
        if ((subscription.priceCharged ?: 0.0) > 0.0) {
            // The amount text joins the currency code and the price without a separator, e.g.
            // "USD" and 4.99 give "USD4.99".
            ComposeHelpersKt.InfoRow(
                label = stringResource(R.string.lastPayment),
                value = subscription.startDate?.let { DateFormatter.formatDate(it) } ?: "",
                trailingContent = "${subscription.currencyCode ?: ""}${subscription.priceCharged}"
            )
        }
        // The label follows the status: Active shows the end date as the next billing date, and
        // anything else shows it as the end of the subscription.
        ComposeHelpersKt.InfoRow(
            label = if (subscription.status == SubscriptionStatus.Active) stringResource(R.string.nextBillingDate) else stringResource(R.string.subscriptionEnds),
            value = subscription.endDate?.let { DateFormatter.formatDate(it) } ?: "",
            onClick = {},
            isFirstItem = false
        )
        ComposeHelpersKt.AppDivider(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 18.dp), 1, AppTheme.colors.divider)
        // Tapping the text only flips the shared state to true; the dialog below reacts to that
        // value on the next recomposition.
        Row(
            modifier = Modifier.wrapContentSize().wrapContentWidth()
                .align(Alignment.CenterHorizontally)
                .clickable { cancelDialogState.value = true }
        ) {
            Text(text = stringResource(R.string.cancelSubscription), modifier = Modifier.padding(12.dp), color = AppColors.cancelText, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        }
        // Confirm, dismiss and keep each just set the state back to false, which hides the dialog.
        // The dialog stays in the tree and is controlled only by show.
        ComposeHelpersKt.CancelSubscriptionDialog(
            show = cancelDialogState.value,
            onConfirm = { cancelDialogState.value = false },
            onDismiss = { cancelDialogState.value = false },
            onKeep = { cancelDialogState.value = false })
    }
}
