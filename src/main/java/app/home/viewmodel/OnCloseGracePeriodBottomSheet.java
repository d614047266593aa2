/*
 * Singleton view action carrying no data. Because equals is true for every instance of the class,
 * hashCode returns a single constant and toString a fixed label, which keeps them consistent.
 */
package app.home.viewmodel;

public final class OnCloseGracePeriodBottomSheet implements ViewAction {
    public static final OnCloseGracePeriodBottomSheet INSTANCE = new OnCloseGracePeriodBottomSheet();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnCloseGracePeriodBottomSheet)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1654785718;
    }

    @Override
    public final String toString() {
        return "OnCloseGracePeriodBottomSheet";
    }
}
