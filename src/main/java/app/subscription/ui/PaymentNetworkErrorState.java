/*
 * Shared sheet state for a payment that failed on the network. Mask 168 (0x80 | 0x20 | 0x8) keeps
 * only the try-again secondary button, sets isRetryable and clears the error code.
 */
package app.subscription.ui;

import tv.app1001.android.R;

public final class PaymentNetworkErrorState extends SubscriptionSheetState {
    public static final PaymentNetworkErrorState INSTANCE = new PaymentNetworkErrorState();

    public PaymentNetworkErrorState() {
        super(R.string.invalidSubscriptionTitle, R.drawable.payment_failed_network_issue, R.string.paymentFailedNetwork, (Integer) null, Integer.valueOf((int)R.string.tryAgain), false, (Integer) null, 168);
    }
}
