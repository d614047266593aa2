/*
 * View action with no state, used as INSTANCE. equals holds for any two instances, hashCode is a
 * fixed constant and toString gives the class name.
 */
package app.home.viewmodel;

public final class OnAskRatingLater implements ViewAction {
    public static final OnAskRatingLater INSTANCE = new OnAskRatingLater();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnAskRatingLater)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 182152383;
    }

    @Override
    public final String toString() {
        return "OnAskRatingLater";
    }
}
