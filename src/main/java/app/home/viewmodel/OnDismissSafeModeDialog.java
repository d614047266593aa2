/*
 * Stateless singleton view action. equals accepts any instance of this class, and the constant
 * hash keeps equal objects in the same hash bucket.
 */
package app.home.viewmodel;

public final class OnDismissSafeModeDialog implements ViewAction {
    public static final OnDismissSafeModeDialog INSTANCE = new OnDismissSafeModeDialog();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnDismissSafeModeDialog)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -245871815;
    }

    @Override
    public final String toString() {
        return "OnDismissSafeModeDialog";
    }
}
