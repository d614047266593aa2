/*
 * Stateless ViewAction whose implicit constructor stays public, so equals compares by type and
 * every ActivateTodClicked is equal to INSTANCE, with a constant hash and its name as text.
 */
package app.home.viewmodel;

public final class ActivateTodClicked implements ViewAction {
    public static final ActivateTodClicked INSTANCE = new ActivateTodClicked();

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ActivateTodClicked) && true;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 127080379;
    }

    @Override
    public final String toString() {
        return "ActivateTodClicked";
    }
}
