/*
 * Immutable snapshot of the manage-subscription screen: the active subscription, the items to
 * list, the package code, two dialog and confirmation flags, a pending unacknowledged purchase,
 * and loading and error flags. copy derives a new snapshot from an old one under a bit mask.
 * equals, hashCode and toString all cover the eight fields, so two snapshots with the same values
 * are equal.
 */
package app.subscription.manage;

import app1001.common.domain.model.subscription.Subscription;

import com.android.billingclient.api.Purchase;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import util.HashCombiner;


public final class ManageSubscriptionViewState {
    // Currently active subscription
    public final Subscription subscription;

    // List of the subscription items to display
    public final List<SubscriptionItem> manageSubscriptionItems;

    // Code of the subscription package
    public final int subscriptionPackageCode;

    public final boolean hasUnconfirmedSubscription;

    public final boolean showSubscriptionRestoringDialog;

    // Purchase that has not been acknowledged yet
    public final Purchase unAcknowledgedPurchases;

    /**
     * Starts false in the view model's initial state, and copy resets it to false unless mask bit
     * 64 is set.
     */
    public final boolean isLoading;

    public final boolean isError;

    public ManageSubscriptionViewState(Subscription subscription, List<SubscriptionItem> manageSubscriptionItems, int subscriptionPackageCode, boolean hasUnconfirmedSubscription, boolean showSubscriptionRestoringDialog, Purchase unAcknowledgedPurchases, boolean isLoading, boolean isError) {
        // Only the item list is checked for null; subscription and unAcknowledgedPurchases may be
        // null, as they are in the view model's initial state.
        Intrinsics.checkNotNullParameter(manageSubscriptionItems, "manageSubscriptionItems");
        this.subscription = subscription;
        this.manageSubscriptionItems = manageSubscriptionItems;
        this.subscriptionPackageCode = subscriptionPackageCode;
        this.hasUnconfirmedSubscription = hasUnconfirmedSubscription;
        this.showSubscriptionRestoringDialog = showSubscriptionRestoringDialog;
        this.unAcknowledgedPurchases = unAcknowledgedPurchases;
        this.isLoading = isLoading;
        this.isError = isError;
    }

    // Copies the state; each set bit of mask keeps the source's value for that field,
    // and isLoading becomes false unless its bit is set
    public static ManageSubscriptionViewState copy(ManageSubscriptionViewState source, Subscription subscription, List manageSubscriptionItems, int subscriptionPackageCode, boolean hasUnconfirmedSubscription, boolean showSubscriptionRestoringDialog, Purchase unAcknowledgedPurchases, boolean isError, int mask) {
        Subscription newSubscription;
        // Mask bits follow the parameter order: 1 subscription, 2 items, 4 package code, 8
        // unconfirmed flag, 16 dialog flag, 32 purchase, 64 loading, 128 error. For example, mask
        // 190 (every bit except 1 and 64) takes the passed subscription, sets isLoading to false
        // and keeps the other six fields from source.
        if ((mask & 1) != 0) {
            newSubscription = source.subscription;
        } else {
            newSubscription = subscription;
        }
        List<SubscriptionItem> newItems;
        if ((mask & 2) != 0) {
            newItems = source.manageSubscriptionItems;
        } else {
            newItems = manageSubscriptionItems;
        }
        if ((mask & 4) != 0) {
            // The parameter itself holds the result, so when bit 4 is set the code that was passed
            // in is discarded.
            subscriptionPackageCode = source.subscriptionPackageCode;
        }
        boolean newHasUnconfirmed;
        if ((mask & 8) != 0) {
            newHasUnconfirmed = source.hasUnconfirmedSubscription;
        } else {
            newHasUnconfirmed = hasUnconfirmedSubscription;
        }
        boolean newShowDialog;
        if ((mask & 16) != 0) {
            newShowDialog = source.showSubscriptionRestoringDialog;
        } else {
            newShowDialog = showSubscriptionRestoringDialog;
        }
        Purchase newPurchase;
        if ((mask & 32) != 0) {
            newPurchase = source.unAcknowledgedPurchases;
        } else {
            newPurchase = unAcknowledgedPurchases;
        }
        // There is no isLoading parameter, so copy can only keep the source value (bit 64 set) or
        // clear it to false.
        boolean newIsLoading;
        if ((mask & 64) != 0) {
            newIsLoading = source.isLoading;
        } else {
            newIsLoading = false;
        }
        boolean newIsError;
        if ((mask & 128) != 0) {
            newIsError = source.isError;
        } else {
            newIsError = isError;
        }
        // When mask is 0, source is not read above, so a null source first fails on this call.
        source.getClass();
        // Fails early with the parameter name if the chosen list is null, for example when bit 2
        // is clear and null was passed.
        Intrinsics.checkNotNullParameter(newItems, "manageSubscriptionItems");
        return new ManageSubscriptionViewState(newSubscription, newItems, subscriptionPackageCode, newHasUnconfirmed, newShowDialog, newPurchase, newIsLoading, newIsError);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ManageSubscriptionViewState)) {
            return false;
        }
        ManageSubscriptionViewState that = (ManageSubscriptionViewState) other;
        Subscription otherSubscription = that.subscription;
        // Nullable fields are compared with areEqual, so two null subscriptions or two null
        // purchases match; primitive fields are compared directly.
        if (!Intrinsics.areEqual(this.subscription, otherSubscription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.manageSubscriptionItems, that.manageSubscriptionItems)) {
            return false;
        }
        if (this.subscriptionPackageCode != that.subscriptionPackageCode) {
            return false;
        }
        if (this.hasUnconfirmedSubscription != that.hasUnconfirmedSubscription) {
            return false;
        }
        if (this.showSubscriptionRestoringDialog != that.showSubscriptionRestoringDialog) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unAcknowledgedPurchases, that.unAcknowledgedPurchases)) {
            return false;
        }
        if (this.isLoading != that.isLoading) {
            return false;
        }
        if (this.isError != that.isError) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Subscription obj = this.subscription;
        int hash = (obj == null ? 0 : obj.hashCode()) * 31;
        // Fields are folded in declaration order, and each HashCombiner helper receives the
        // running hash and the multiplier 31. The purchase is mixed in inline, with null counting
        // as 0, and isError is added last with no further multiply.
        int hash2 = HashCombiner.hashList(this.manageSubscriptionItems, hash, 31);
        int hash3 = HashCombiner.hashBoolean(this.hasUnconfirmedSubscription, HashCombiner.combineInt(this.subscriptionPackageCode, hash2, 31), 31);
        int hash5 = HashCombiner.hashBoolean(this.showSubscriptionRestoringDialog, hash3, 31);
        Purchase obj2 = this.unAcknowledgedPurchases;
        return Boolean.hashCode(this.isError) + HashCombiner.hashBoolean(this.isLoading, (hash5 + (obj2 != null ? obj2.hashCode() : 0)) * 31, 31);
    }

    @Override
    public String toString() {
        // Lists all eight fields in declaration order.
        return "ManageSubscriptionViewState(subscription=" + this.subscription + ", manageSubscriptionItems=" + this.manageSubscriptionItems + ", subscriptionPackageCode=" + this.subscriptionPackageCode + ", hasUnconfirmedSubscription=" + this.hasUnconfirmedSubscription + ", showSubscriptionRestoringDialog=" + this.showSubscriptionRestoringDialog + ", unAcknowledgedPurchases=" + this.unAcknowledgedPurchases + ", isLoading=" + this.isLoading + ", isError=" + this.isError + ")";
    }
}
