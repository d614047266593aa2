/*
 * ViewAction wrapping one Rating; equality, hash and text all come from that rating, so two
 * actions are equal exactly when their ratings are.
 */
package app.home.viewmodel;

import app1001.common.domain.model.rating.Rating;
import kotlin.jvm.internal.Intrinsics;

public final class SubmitRating implements ViewAction {
    public final Rating rating;

    static {
        Rating.Companion companion = Rating.Companion;
    }

    public SubmitRating(Rating rating) {
        // A null rating throws at construction, which is what allows hashCode to call
        // rating.hashCode() unguarded.
        Intrinsics.checkNotNullParameter(rating, "rating");
        this.rating = rating;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SubmitRating) && Intrinsics.areEqual(this.rating, ((SubmitRating) obj).rating);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.rating.hashCode();
    }

    @Override
    public final String toString() {
        return "SubmitRating(rating=" + this.rating + ")";
    }
}
