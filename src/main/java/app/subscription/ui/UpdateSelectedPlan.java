/*
 * Action that carries an Option as the selected plan. The constructor rejects null, and equality,
 * hash and text follow that plan.
 */
package app.subscription.ui;

import app1001.common.domain.model.cms.Option;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateSelectedPlan implements SubscriptionAction {
    public final Option plan;

    static {
        // Touching Option.Companion makes Option initialise when this class loads; the value is
        // not kept.
        Option.Companion unused = Option.Companion;
    }

    public UpdateSelectedPlan(Option plan) {
        Intrinsics.checkNotNullParameter(plan, "plan");
        this.plan = plan;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateSelectedPlan)) {
            return false;
        }
        UpdateSelectedPlan updateSelectedPlan = (UpdateSelectedPlan) obj;
        // Equality defers to Option.equals, so two actions with equal plans are equal.
        if (!Intrinsics.areEqual(this.plan, updateSelectedPlan.plan)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.plan.hashCode();
    }

    @Override
    public final String toString() {
        return "UpdateSelectedPlan(plan=" + this.plan + ")";
    }
}
