/*
 * Field-less event: every instance equals every other and hashes as Boolean.hashCode(false), which
 * is 1237. It prints as an update setting the login error flag to false.
 */
package app.login2;

public final class LoginErrorCleared implements LoginEvent {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginErrorCleared)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "OnUpdateIsLoginErrorState(value=false)";
    }
}
