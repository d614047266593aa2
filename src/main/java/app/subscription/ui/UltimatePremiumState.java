/*
 * Shared full-screen success sheet for the ultimate package. Mask 144 (0x80 | 0x10) keeps the
 * start-watching primary button and leaves no secondary button, no retry and no error code.
 */
package app.subscription.ui;

import tv.app1001.android.R;

public final class UltimatePremiumState extends SubscriptionSheetState {
    public static final UltimatePremiumState INSTANCE = new UltimatePremiumState();

    public UltimatePremiumState() {
        super(R.string.welcomeToUltimatePremium, R.drawable.premium_logo, R.string.ultimateEntitlementDescription, Integer.valueOf((int)(int)R.string.startWatchingNow), (Integer) null, true, (Integer) null, 144);
    }
}
