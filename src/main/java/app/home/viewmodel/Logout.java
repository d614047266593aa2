/*
 * Singleton view action without fields. Equality depends only on the class, and the hash and the
 * text form never change.
 */
package app.home.viewmodel;

public final class Logout implements ViewAction {
    public static final Logout INSTANCE = new Logout();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Logout)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 796564564;
    }

    @Override
    public final String toString() {
        return "Logout";
    }
}
