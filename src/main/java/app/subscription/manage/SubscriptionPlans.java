/*
 * Subscription list item for the plans, drawn with the premium crown icon and the plan title. It
 * has no state, so any two instances are equal and share one constant hash.
 */
package app.subscription.manage;

import tv.app1001.android.R;

public final class SubscriptionPlans extends SubscriptionItem {

    public static final SubscriptionPlans instance;

    static {
        instance = new SubscriptionPlans();
    }

    public SubscriptionPlans() {
        super(R.drawable.premium_crown, R.string.subscriptionPlan);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof SubscriptionPlans;
    }

    @Override
    public int hashCode() {
        return 1582916418;
    }

    @Override
    public String toString() {
        return "SubscriptionPlans";
    }
}
