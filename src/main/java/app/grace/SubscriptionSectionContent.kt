/*
 * Picks the composable that renders the subscription section: variant 0 uses the generic
 * subscription layout and any other number uses the Google Play section, and both get the same
 * subscription.
 */
package app.grace

import androidx.compose.runtime.Composable
import app1001.common.domain.model.subscription.Subscription
import components.ComposeHelpersKt
import controls.ControlsLayoutKt

@Composable
fun SubscriptionSectionContent(variant: Int, subscription: Subscription, changed: Int) {
    when (variant) {
        0 -> ControlsLayoutKt.SubscriptionLayout(
            subscription = subscription)

        else -> ComposeHelpersKt.GooglePlaySubscriptionSection(validGooglePlaySubscription = subscription)
    }
}
