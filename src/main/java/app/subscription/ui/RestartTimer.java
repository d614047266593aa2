/*
 * Stateless SubscriptionAction used through INSTANCE. Any RestartTimer equals any other, hashCode
 * is constant to match, and toString is a fixed label.
 */
package app.subscription.ui;

public final class RestartTimer implements SubscriptionAction {
    public static final RestartTimer INSTANCE = new RestartTimer();

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof RestartTimer) && true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1051291652;
    }

    @Override
    public String toString() {
        return "RestartTimer";
    }
}
