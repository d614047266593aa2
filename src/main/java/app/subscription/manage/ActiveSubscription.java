/*
 * Subscription list item for the current plan, shown with the premium crown icon and the premium
 * subscription title, and carrying which subscription type is active.
 */
package app.subscription.manage;

import app1001.common.domain.model.subscription.SubscriptionType;

import tv.app1001.android.R;

public final class ActiveSubscription extends SubscriptionItem {
    public final SubscriptionType subscriptionType;

    public ActiveSubscription(SubscriptionType subscriptionType) {
        super(R.drawable.premium_crown, R.string.tvPremiumSubscription);
        this.subscriptionType = subscriptionType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActiveSubscription)) {
            return false;
        }
        ActiveSubscription that = (ActiveSubscription) other;
        // Only the type decides equality, compared by reference with ==; the inherited icon and
        // title are the same for every instance of this class.
        return this.subscriptionType == that.subscriptionType;
    }

    @Override
    public int hashCode() {
        SubscriptionType subscriptionType2 = this.subscriptionType;
        // A null type hashes to 0, which agrees with equals treating two null types as equal.
        return subscriptionType2 == null ? 0 : subscriptionType2.hashCode();
    }

    @Override
    public String toString() {
        return "ActiveSubscription(type=" + this.subscriptionType + ")";
    }
}
