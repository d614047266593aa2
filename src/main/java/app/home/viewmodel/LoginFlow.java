/*
 * Data-free PackageState value reached through INSTANCE. All instances compare equal, hash to one
 * constant and print as LoginFlow.
 */
package app.home.viewmodel;

public final class LoginFlow implements PackageState {
    public static final LoginFlow INSTANCE = new LoginFlow();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoginFlow)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1169681750;
    }

    @Override
    public final String toString() {
        return "LoginFlow";
    }
}
