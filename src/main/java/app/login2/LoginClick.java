/*
 * Stateless login-click event shared through the single INSTANCE; equals accepts any LoginClick
 * and hashCode returns a fixed constant, so every instance hashes alike.
 */
package app.login2;

public final class LoginClick implements LoginEvent {
    public static final LoginClick INSTANCE = new LoginClick();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            
            return true;
        }
        if (!(other instanceof LoginClick)) {
            
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -399538858;
    }

    @Override
    public final String toString() {
        return "Login";
    }
}
