/*
 * Parameterless ViewAction exposed as INSTANCE; equals is by type only, so any
 * StartSubscriptionFlow matches, consistent with its single constant hashCode, and toString prints
 * the class name.
 */
package app.home.viewmodel;

public final class StartSubscriptionFlow implements ViewAction {
    public static final StartSubscriptionFlow INSTANCE = new StartSubscriptionFlow();

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof StartSubscriptionFlow) && true;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 379832419;
    }

    @Override
    public final String toString() {
        return "StartSubscriptionFlow";
    }
}
