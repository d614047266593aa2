/*
 * Renders a scrollable column of subscription detail rows, choosing one of two layouts by variant.
 * Variant 0 shows the payment method, an optional last payment with its amount, the next billing
 * or end date and a closing divider. Any other value shows a voucher layout with the start date,
 * plan period and end date. Missing dates fall back to an empty string rather than hiding the row.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.subscription.Subscription
import app1001.common.domain.model.subscription.SubscriptionStatus
import app1001.common.domain.model.subscription.SubscriptionType
import components.ComposeHelpersKt
import dates.DateFormatter
import theme.AppTheme
import tv.app1001.android.R

@Composable
fun SubscriptionInfoContent(variant: Int, subscription: Subscription) {
    // Only 0 selects the paid layout; every other number, negative ones included, falls to the
    // voucher branch.
    when (variant) {
        0 -> {
            Column(
                modifier = Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                ComposeHelpersKt.InfoRow(
                    label = stringResource(R.string.paymentMethod),
                    value = stringResource(R.string.creditCard),
                    isFirstItem = false,
                )
                // The last payment row is only shown when something was charged
                if ((subscription.priceCharged ?: 0.0) > 0.0) {
                    // The amount is the currency code joined directly to the price with no space,
                    // e.g. code "EUR" and price 9.99 give "EUR9.99"; a null code leaves just
                    // "9.99".
                    ComposeHelpersKt.InfoRow(
                        label = stringResource(R.string.lastPayment),
                        value = subscription.startDate?.let { DateFormatter.formatDate(it) } ?: "",
                        trailingContent = "${subscription.currencyCode ?: ""}${subscription.priceCharged}",
                    )
                }
                // Only the Active status treats the end date as the next billing date; every other
                // status, null included, labels the same date as the end of the subscription.
                ComposeHelpersKt.InfoRow(
                    label = if (subscription.status == SubscriptionStatus.Active) stringResource(R.string.nextBillingDate) else stringResource(R.string.subscriptionEnds),
                    value = subscription.endDate?.let { DateFormatter.formatDate(it) } ?: "",
                    trailingContent = "", isFirstItem = false,
                ); ComposeHelpersKt.AppDivider(
                    modifier = Modifier.fillMaxWidth().padding(
                        top = 8.dp,
                        bottom = 18.dp
                    ), 1, AppTheme.colors.divider
                )
            }
        }

        else -> {
            Column(
                modifier = Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                // The voucher row's value is empty, so only its label is visible.
                ComposeHelpersKt.InfoRow(
                    label = stringResource(R.string.activeVoucher),
                    value = "",
                    isFirstItem = false,
                )
                // Only the Yearly type gets the yearly label; any other type, null included, is
                // shown as monthly.
                ComposeHelpersKt.InfoRow(
                    label = stringResource(R.string.activeFrom),
                    value = subscription.startDate?.let { DateFormatter.formatDate(it) } ?: "",
                    trailingContent = if (subscription.type == SubscriptionType.Yearly) stringResource(R.string.subscriptionYearly) else stringResource(R.string.subscriptionMonthly),
                    isFirstItem = false,
                )
                ComposeHelpersKt.InfoRow(
                    label = stringResource(R.string.subscriptionEnds),
                    value = subscription.endDate?.let { DateFormatter.formatDate(it) } ?: "",
                    isFirstItem = false,
                )
            }
        }
    }
}
