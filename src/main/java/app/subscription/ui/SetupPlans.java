/*
 * Subscription action carrying the IspSubscriptionState used to set up the plans. The constructor
 * rejects null, and equality, hash and text use only that state.
 */
package app.subscription.ui;

import app1001.common.domain.model.subscription.IspSubscriptionState;

import kotlin.jvm.internal.Intrinsics;

public final class SetupPlans implements SubscriptionAction {
    public final IspSubscriptionState superCellSubscriptionState;

    static {
        // Reading IspSubscriptionState.$stable makes that class initialise when SetupPlans loads;
        // the value itself is discarded.
        int $stable = IspSubscriptionState.$stable;
    }

    public SetupPlans(IspSubscriptionState superCellSubscriptionState) {
        Intrinsics.checkNotNullParameter(superCellSubscriptionState, "superCellSubscriptionState");
        this.superCellSubscriptionState = superCellSubscriptionState;
    }

    /**
     * Delegates to the state's own equals, so two actions holding equal states compare equal and
     * hash alike.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetupPlans)) {
            return false;
        }
        SetupPlans setupPlans = (SetupPlans) obj;
        if (!Intrinsics.areEqual(this.superCellSubscriptionState, setupPlans.superCellSubscriptionState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.superCellSubscriptionState.hashCode();
    }

    @Override
    public final String toString() {
        return "SetupPlans(superCellSubscriptionState=" + this.superCellSubscriptionState + ")";
    }
}
