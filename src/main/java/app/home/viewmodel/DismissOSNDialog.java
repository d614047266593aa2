/*
 * Singleton-style ViewAction; equals only checks that the other object is a DismissOSNDialog, so
 * all instances are equal, with a fixed hashCode and name-only toString.
 */
package app.home.viewmodel;

public final class DismissOSNDialog implements ViewAction {
    public static final DismissOSNDialog INSTANCE = new DismissOSNDialog();

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DismissOSNDialog) && true;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 1000890322;
    }

    @Override
    public final String toString() {
        return "DismissOSNDialog";
    }
}
