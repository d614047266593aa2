/*
 * Compose pieces for the subscription screen: a banner header with the plan title and feature
 * list, a subscribe button with the auto-renew notice, and a close icon placed in a row. All three
 * read the same SubscriptionViewState. isLoading is passed to the button as both its loading flag
 * and its disabled state, and it hides the close icon entirely. Clicks are handled by callbacks
 * the caller passes in. The only state these functions keep is a remembered close lambda.
 */
package app.subscription.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppTheme
import app.ui.support.PrimaryButton
import tv.app1001.android.R

@Composable
fun LazyItemScope.SubscriptionItemContent(
    uiState: SubscriptionViewModel.SubscriptionViewState,
    onRetry: () -> Unit,
) {
    val options = uiState.subscriptionOptions

    // Inside the Box, the Column is drawn after the Image, so the header, title and features sit
    // on top of the banner.
    Box(contentAlignment = eh.i_2.y) {
        Image(
            painter = painterResource(R.drawable.subscribe_banner),
            contentDescription = "header",
            modifier = Modifier
                .fillMaxWidth()
                .padding(2.dp),
            contentScale = a2.p_2.M
        )
        Column {
            SubscriptionHeader(onRetry, uiState)
            // A null options, header or title falls back to an empty string before it goes to
            // localizedString.
            val title = options?.header?.title.orEmpty()
            Text(
                text = localizedString(title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp),
                color = AppTheme.colors.primaryText,
                fontSize = 20.sp,
                fontWeight = s2.d0_2.y,
                textAlign = TextAlign.Start
            )
            // A null subscriptionOptions, globalFeatures or items skips the feature list;
            // otherwise each item is drawn in order through ItemsContent.
            val description = uiState.subscriptionOptions?.globalFeatures?.items

            description?.forEach {
                ItemsContent(
                    it,
                )
            }
        }
    }
}

@Composable
fun LazyItemScope.SubscribeButtonContent(
    uiState: SubscriptionViewModel.SubscriptionViewState,
    onSubscribe: () -> Unit,
) {
    // Because !isLoading is passed as enabled, the button is disabled and onSubscribe is not
    // offered while loading.
    val isLoading = uiState.isLoading
    PrimaryButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp),
        enabled = !isLoading,
        isLoading = isLoading,
        testTag = "subscription_screen_subscribe",
        text = stringResource(R.string.subscribe),
        onClick = onSubscribe,
    )
    Text(
        text = stringResource(R.string.planAutoRenewUnlessCanceled),
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 8.dp)
            .fillMaxWidth(),
        color = AppTheme.colors.secondaryText,
        fontSize = 10.sp,
        fontWeight = s2.d0_2.b,
        textAlign = TextAlign.Center
    )
}

@Composable
fun RowScope.CloseAction(
    uiState: SubscriptionViewModel.SubscriptionViewState,
    onClose: () -> Unit,
) {
    // The close button is hidden while a purchase is in progress
    if (!uiState.isLoading) {
        // Keying remember on onClose keeps the same click lambda across recompositions and
        // rebuilds it only when a different onClose is passed.
        val onClick = remember(onClose) { { onClose() } }
        Box(
            modifier = Modifier
                .size(40.dp)
                .noRippleClickable(onClick),
            contentAlignment = eh.i_2.K
        ) {
            Icon(
                painter = painterResource(R.drawable.close),
                contentDescription = "close_icon",
                tint = o1.v_2.e
            )
        }
    }
}
