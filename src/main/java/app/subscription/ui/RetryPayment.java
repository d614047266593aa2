/*
 * SubscriptionAction carrying the activity for a payment retry. equals and hashCode both come from
 * that activity alone, so two actions on the same activity are interchangeable.
 */
package app.subscription.ui;

import kotlin.jvm.internal.Intrinsics;

public final class RetryPayment implements SubscriptionAction {
    public final androidx.appcompat.app.AppCompatActivity activity;

    public RetryPayment(androidx.appcompat.app.AppCompatActivity activity) {
        // A null activity throws here, so hashCode and toString never meet a null.
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof RetryPayment) && Intrinsics.areEqual(this.activity, ((RetryPayment) other).activity);
    }

    @Override
    public int hashCode() {
        return this.activity.hashCode();
    }

    @Override
    public String toString() {
        return "RetryPayment(activity=" + this.activity + ")";
    }
}
