/*
 * Fieldless ViewAction with a shared INSTANCE; any two DismissISPDialog objects compare equal by
 * type, share one constant hash, and print as the class name.
 */
package app.home.viewmodel;

public final class DismissISPDialog implements ViewAction {
    public static final DismissISPDialog INSTANCE = new DismissISPDialog();

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DismissISPDialog) && true;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 735722574;
    }

    @Override
    public final String toString() {
        return "DismissISPDialog";
    }
}
