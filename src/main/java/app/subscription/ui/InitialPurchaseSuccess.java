/*
 * Sheet state shown after a first successful purchase, carrying the purchases list. It reuses the
 * payment success title, premium logo, success message and start watching button, with no error
 * code.
 */
package app.subscription.ui;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import tv.app1001.android.R;

public final class InitialPurchaseSuccess extends SubscriptionSheetState {
    /**
     * Checked non-null in the constructor. Equality, hash and toString depend only on this list,
     * so two instances with equal lists are equal.
     */
    public final List purchases;

    public InitialPurchaseSuccess(List purchase) {
        super(R.string.paymentSuccess, R.drawable.premium_logo, R.string.paymentSuccessMessage, R.string.startWatchingNow, (Integer) null, true, (Integer) null, 144);
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        this.purchases = purchase;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitialPurchaseSuccess)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.purchases, ((InitialPurchaseSuccess) obj).purchases)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.purchases.hashCode();
    }

    @Override
    public final String toString() {
        return "InitialPurchaseSuccess(purchase=" + this.purchases + ")";
    }
}
