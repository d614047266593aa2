/*
 * Value pair holding a lower and an upper bound of any type, with equality, hashing and text built
 * from both fields in that order.
 */
package app.subscription.filters;

import kotlin.jvm.internal.Intrinsics;

public final class ApproximationBounds {
    public final Object lower;
    public final Object upper;

    public ApproximationBounds(Object lower, Object upper) {
        this.lower = lower;
        this.upper = upper;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApproximationBounds)) {
            return false;
        }
        ApproximationBounds that = (ApproximationBounds) other;
        Object otherLower = that.lower;
        // Intrinsics.areEqual tolerates null, so two instances with null lower bounds still count
        // as equal, and the same holds for upper.
        if (!Intrinsics.areEqual(this.lower, otherLower)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.upper, that.upper)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Object obj = this.lower;
        // Standard 31-multiplier hash with null counting as 0; for example, lower hash 2 and upper
        // hash 5 give 2*31+5 = 67.
        int hash = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.upper;
        return hash + (obj2 != null ? obj2.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ApproximationBounds(lower=" + this.lower + ", upper=" + this.upper + ")";
    }
}
