/*
 * Subscription list item for redeeming a voucher, with the voucher icon and title. It has no
 * state, so one shared instance is provided and every RedeemVoucher equals every other.
 */
package app.subscription.manage;

import tv.app1001.android.R;

public final class RedeemVoucher extends SubscriptionItem {

    public static final RedeemVoucher instance;

    static {
        instance = new RedeemVoucher();
    }

    public RedeemVoucher() {
        super(R.drawable.ic_voucher, R.string.redeemVoucher);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof RedeemVoucher;
    }

    @Override
    public int hashCode() {
        return -1826779161;
    }

    @Override
    public String toString() {
        return "RedeemVoucher";
    }
}
