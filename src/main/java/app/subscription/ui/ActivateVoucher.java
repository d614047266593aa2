/*
 * SubscriptionAction carrying a voucher string, compared by value. Two instances are equal when
 * their voucher strings are equal, and hashCode is the string's own hash, so equal actions hash
 * alike.
 */
package app.subscription.ui;

import kotlin.jvm.internal.Intrinsics;

public final class ActivateVoucher implements SubscriptionAction {
    public final String voucher;

    public ActivateVoucher(String voucher) {
        // A null voucher throws here, so equals, hashCode and toString can rely on a non-null
        // string.
        Intrinsics.checkNotNullParameter(voucher, "voucher");
        this.voucher = voucher;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ActivateVoucher) && Intrinsics.areEqual(this.voucher, ((ActivateVoucher) other).voucher);
    }

    @Override
    public final int hashCode() {
        return this.voucher.hashCode();
    }

    @Override
    public final String toString() {
        return util.ToStringHelper.appendValueAndClose(new StringBuilder("ActivateVoucher(voucher="), this.voucher, ")");
    }
}
