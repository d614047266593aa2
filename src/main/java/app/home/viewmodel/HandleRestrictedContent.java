/*
 * Fieldless ViewAction; all HandleRestrictedContent instances, INSTANCE or newly built, are equal
 * by type, share the constant hashCode, and print as the class name.
 */
package app.home.viewmodel;

public final class HandleRestrictedContent implements ViewAction {
    public static final HandleRestrictedContent INSTANCE = new HandleRestrictedContent();

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof HandleRestrictedContent) && true;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return -673037108;
    }

    @Override
    public final String toString() {
        return "HandleRestrictedContent";
    }
}
