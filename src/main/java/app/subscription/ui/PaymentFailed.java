/*
 * Failure sheet for a rejected payment, holding an error code. It passes the code to the base
 * state with the failure icon, invalid subscription texts and retry payment button. Equality, hash
 * and text use only the code.
 */
package app.subscription.ui;

import util.ToStringHelper;

import tv.app1001.android.R;

public final class PaymentFailed extends SubscriptionSheetState {
    /**
     * For example, code 7 prints as "PaymentFailed(code=7)".
     */
    public final int code;

    public PaymentFailed(int code) {
        super(R.string.invalidSubscriptionTitle, R.drawable.payment_failed_icon, R.string.invalidSubscriptionMessage, (Integer) null, R.string.retryPayment, false, Integer.valueOf(code), 40);
        this.code = code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentFailed)) {
            return false;
        }
        if (this.code != ((PaymentFailed) obj).code) {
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
        return ToStringHelper.appendValueAndClose(new StringBuilder("PaymentFailed(code="), this.code, ")");
    }
}
