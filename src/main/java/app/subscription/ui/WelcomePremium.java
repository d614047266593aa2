/*
 * Shared sheet welcoming the user to premium, with the entitlement description, premium logo and
 * start watching button.
 */
package app.subscription.ui;

import tv.app1001.android.R;

public final class WelcomePremium extends SubscriptionSheetState {
    public static final WelcomePremium INSTANCE = new WelcomePremium();

    public WelcomePremium() {
        super(R.string.welcomeToEntertainmentPremium, R.drawable.premium_logo, R.string.entertainmentEntitlementDescription, R.string.startWatchingNow, (Integer) null, true, (Integer) null, 144);
    }
}
