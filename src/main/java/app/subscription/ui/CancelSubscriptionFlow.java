/*
 * Stateless SubscriptionAction used through INSTANCE. equals accepts any CancelSubscriptionFlow
 * and hashCode is a constant, so every instance behaves as the same value.
 */
package app.subscription.ui;

public final class CancelSubscriptionFlow implements SubscriptionAction {
    public static final CancelSubscriptionFlow INSTANCE = new CancelSubscriptionFlow();

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof CancelSubscriptionFlow) && true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1809666002;
    }

    @Override
    public String toString() {
        return "OnCancelSubscriptionFlow";
    }
}
