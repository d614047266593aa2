package app.subscription.ui;

public final class SubscriptionSuccess implements NavigationEvent {
    /**
     * Single shared instance; equals accepts any SubscriptionSuccess and hashCode is fixed, so all
     * instances compare equal.
     */
    public static final SubscriptionSuccess INSTANCE = new SubscriptionSuccess();

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SubscriptionSuccess) && true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -413179612;
    }

    @Override
    public String toString() {
        return "OnSubscriptionSuccess";
    }
}
