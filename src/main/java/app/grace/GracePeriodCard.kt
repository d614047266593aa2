/*
 * Draws grace-period UI in Compose. GracePeriodCard picks an icon, title and description from the
 * GracePeriodStatus and adds a tappable options link. GracePeriodBanner wraps ISP subscription
 * content in a Surface and wires the renew, manage and dismiss callbacks into it. The card's when
 * expressions have no else branch, so they compile only while their three branches cover every
 * status subtype. Adding a subtype forces changes here.
 */
package app.grace

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app1001.common.domain.model.isp.GracePeriodStatus
import app1001.common.domain.model.subscription.Subscription
import tv.app1001.android.R

@Composable
fun GracePeriodCard(
    status: GracePeriodStatus?,
    onClick: () -> Unit
) {
    // With a null status the card emits no layout at all, so callers can pass the state value
    // through without checking it first.
    if (status == null) {
        return
    }

    // Before expiration shows warning2_icon, the active grace period shows warning_icon, and
    // expired shows radio_button_declined. All three are tinted yellow below.
    val icon = when (status) {
        is GracePeriodStatus.BeforeExpiration -> R.drawable.warning2_icon
        is GracePeriodStatus.ActiveGracePeriod -> R.drawable.warning_icon
        is GracePeriodStatus.ExpiredGracePeriod -> R.drawable.radio_button_declined
    }

    val title = when (status) {
        is GracePeriodStatus.BeforeExpiration ->
            stringResource(R.string.graceCardWillStartTitle)

        is GracePeriodStatus.ActiveGracePeriod ->
            stringResource(R.string.graceCardStartedTitle)

        is GracePeriodStatus.ExpiredGracePeriod ->
            stringResource(R.string.graceCardExpiredTitle)
    }

    // The format arguments follow each string's placeholders. Before expiration passes the ISP and
    // then the days, the active period passes the days and then the ISP, and expired passes only
    // the ISP. Reordering them fills the resources wrongly.
    val description = when (status) {
        is GracePeriodStatus.BeforeExpiration -> stringResource(
            R.string.graceCardWillStartDescription,
            status.isp,
            status.daysLeft
        )

        is GracePeriodStatus.ActiveGracePeriod -> stringResource(
            R.string.graceCardStartedDescription,
            status.daysLeft,
            status.isp
        )

        is GracePeriodStatus.ExpiredGracePeriod -> stringResource(
            R.string.graceCardExpiredDescription,
            status.isp
        )
    }

    // Modifier order matters here. The first padding is an outer 8 dp margin outside the rounded
    // background and border, and the last padding insets the content 16 dp inside them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .background(Color(0xFF15162D), RoundedCornerShape(16.dp))
            .border(1.dp, Color(0xFF3B3B4E), RoundedCornerShape(16.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(20.dp).alignByBaseline(),
                tint = Color.Yellow
            )
            Text(
                text = title,
                modifier = Modifier.padding(start = 8.dp),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        }
        Text(text = description, color = Color.White.copy(alpha = 0.8f), fontSize = 14.sp)
        // Only this link text responds to taps, not the whole card.
        Text(
            text = stringResource(R.string.tapToSeeOptions),
            modifier = Modifier.clickable { onClick() },
            color = MaterialTheme.colors.primary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Left
        )
    }
}

/**
 * Hands the subscription, status and disclaimer flag to IspSubscriptionContent inside a plain
 * Surface. Each callback is wrapped in a lambda that forwards to the matching parameter.
 */
@Composable
fun GracePeriodBanner(
    subscription: Subscription,
    baseImageUrl: String,
    showDisclaimer: Boolean,
    gracePeriodStatus: GracePeriodStatus?,
    onGracePeriodDismissied: () -> Unit,
    onGracePeriodRenewViaISP: () -> Unit,
    startSubscriptionFlow: () -> Unit
){
    // Starts as false and is remembered across recompositions, so any change made through it
    // survives redraws of this banner.
    val visibilityState = remember { mutableStateOf(false) }
    Surface(
        modifier = Modifier
    ){
        // IspSubscriptionContent returns something callable, and the trailing () invokes it right
        // away inside the Surface.
        IspSubscriptionContent(
            gracePeriodStatus = gracePeriodStatus,
            subscription = subscription,
            onRenew = { onGracePeriodRenewViaISP() },
            onManage = { startSubscriptionFlow() },
            onCancel = { onGracePeriodDismissied() },
            title = baseImageUrl,
            showDisclaimer = showDisclaimer,
            visibleState = visibilityState
        )()
    }
}
