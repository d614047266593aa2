/*
 * Stateless ViewAction exposed as INSTANCE; equality holds for any DismissRatingDialog, hashCode
 * is a constant, and toString gives just the class name, matching that type-only equality.
 */
package app.home.viewmodel;

public final class DismissRatingDialog implements ViewAction {
    public static final DismissRatingDialog INSTANCE = new DismissRatingDialog();

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DismissRatingDialog) && true;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 1534855781;
    }

    @Override
    public final String toString() {
        return "DismissRatingDialog";
    }
}
