/*
 * A singleton action with no data that asks for the held password to be submitted; any two
 * instances count as equal.
 */
package app.password;

public final class OnSubmitPassword implements CreatePasswordAction {
    public static final OnSubmitPassword INSTANCE = new OnSubmitPassword();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnSubmitPassword)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is a constant because all instances are equal, which keeps it consistent with
        // equals.
        return -1895643268;
    }

    @Override
    public final String toString() {
        return "OnSubmitPassword";
    }
}
