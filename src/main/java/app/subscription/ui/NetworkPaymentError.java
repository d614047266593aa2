/*
 * Failure sheet for a payment that failed because of a network issue, holding an error code. The
 * code is passed to the base state alongside the network failure image, message and try again
 * button. Equality, hash and text depend only on the code.
 */
package app.subscription.ui;

import util.ToStringHelper;

import tv.app1001.android.R;

public final class NetworkPaymentError extends SubscriptionSheetState {
    /**
     * For example, code 3 prints as "NetworkPaymentError(code=3)".
     */
    public final int code;

    public NetworkPaymentError(int code) {
        super(R.string.invalidSubscriptionTitle, R.drawable.payment_failed_network_issue, R.string.paymentFailedNetwork, (Integer) null, R.string.tryAgain, false, Integer.valueOf(code), 40);
        this.code = code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkPaymentError)) {
            return false;
        }
        if (this.code != ((NetworkPaymentError) obj).code) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.code);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendValueAndClose(new StringBuilder("NetworkPaymentError(code="), this.code, ")");
    }
}
