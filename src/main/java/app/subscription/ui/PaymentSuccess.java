/*
 * Shared success sheet with the payment success title and message, premium logo and start watching
 * button; INSTANCE avoids building copies.
 */
package app.subscription.ui;

import tv.app1001.android.R;

public final class PaymentSuccess extends SubscriptionSheetState {
    public static final PaymentSuccess INSTANCE = new PaymentSuccess();

    public PaymentSuccess() {
        super(R.string.paymentSuccess, R.drawable.premium_logo, R.string.paymentSuccessMessage, R.string.startWatchingNow, (Integer) null, true, (Integer) null, 144);
    }
}
