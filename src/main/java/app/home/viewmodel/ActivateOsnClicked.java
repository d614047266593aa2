/*
 * Parameterless ViewAction reached through the shared INSTANCE; equals matches any
 * ActivateOsnClicked by type alone, hashCode returns one fixed constant, and toString returns the
 * bare class name.
 */
package app.home.viewmodel;

public final class ActivateOsnClicked implements ViewAction {
    public static final ActivateOsnClicked INSTANCE = new ActivateOsnClicked();

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ActivateOsnClicked) && true;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return -1576968486;
    }

    @Override
    public final String toString() {
        return "ActivateOsnClicked";
    }
}
