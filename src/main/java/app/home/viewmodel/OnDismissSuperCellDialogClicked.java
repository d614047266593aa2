/*
 * View action without fields, used through INSTANCE. Every instance is equal to every other,
 * shares one fixed hash code and prints the same class name from toString.
 */
package app.home.viewmodel;

public final class OnDismissSuperCellDialogClicked implements ViewAction {
    public static final OnDismissSuperCellDialogClicked INSTANCE = new OnDismissSuperCellDialogClicked();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnDismissSuperCellDialogClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -458669245;
    }

    @Override
    public final String toString() {
        return "OnDismissSuperCellDialogClicked";
    }
}
