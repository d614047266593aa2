/*
 * SubscriptionAction that carries the activity to act on, plus a show flag.
 */
package app.subscription.ui;

import kotlin.jvm.internal.Intrinsics;

public final class ClickContinue implements SubscriptionAction {
    public final androidx.appcompat.app.AppCompatActivity activity;
    /**
     * show is always true and is never reassigned, so it never makes two instances differ, and
     * equality rests on activity alone.
     */
    public final boolean show = true;

    public ClickContinue(androidx.appcompat.app.AppCompatActivity activity) {
        // A null activity throws here, so hashCode never dereferences null.
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClickContinue)) {
            return false;
        }
        ClickContinue clickContinue = (ClickContinue) other;
        if (this.show != clickContinue.show || !Intrinsics.areEqual(this.activity, clickContinue.activity)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With show true, Boolean.hashCode gives 1231, so the result is 1231 * 31 = 38161 plus the
        // activity's hash.
        int showHash = Boolean.hashCode(this.show) * 31;
        int i2 = showHash;
        int hashCode = this.activity.hashCode();
        return i2 + hashCode;
    }

    @Override
    public String toString() {
        return "OnClickContinue(show=" + this.show + ", activity=" + this.activity + ")";
    }
}
