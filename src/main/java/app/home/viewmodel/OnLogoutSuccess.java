/*
 * Stateless ViewAction exposed as INSTANCE; all OnLogoutSuccess objects compare equal by type,
 * share a constant hash, and print as the class name.
 */
package app.home.viewmodel;

public final class OnLogoutSuccess implements ViewAction {
    public static final OnLogoutSuccess INSTANCE = new OnLogoutSuccess();

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof OnLogoutSuccess) && true;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 1711059952;
    }

    @Override
    public final String toString() {
        return "OnLogoutSuccess";
    }
}
