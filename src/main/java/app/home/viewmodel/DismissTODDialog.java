/*
 * Parameterless ViewAction. Every DismissTODDialog equals every other because equals tests type
 * only, consistent with the single constant hashCode; toString returns the class name.
 */
package app.home.viewmodel;

public final class DismissTODDialog implements ViewAction {
    public static final DismissTODDialog INSTANCE = new DismissTODDialog();

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DismissTODDialog) && true;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 1887143633;
    }

    @Override
    public final String toString() {
        return "DismissTODDialog";
    }
}
