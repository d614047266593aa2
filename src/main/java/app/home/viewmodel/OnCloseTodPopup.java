/*
 * Field-less view action shared through INSTANCE. Any instance equals any other, all hash to the
 * same constant, and each prints as OnCloseTodPopup.
 */
package app.home.viewmodel;

public final class OnCloseTodPopup implements ViewAction {
    public static final OnCloseTodPopup INSTANCE = new OnCloseTodPopup();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnCloseTodPopup)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -816754734;
    }

    @Override
    public final String toString() {
        return "OnCloseTodPopup";
    }
}
