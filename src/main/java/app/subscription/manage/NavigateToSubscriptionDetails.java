/*
 * Stateless subscription event with one shared instance; every instance equals every other and
 * they share a fixed hash code.
 */
package app.subscription.manage;

public final class NavigateToSubscriptionDetails implements SubscriptionEvent {

    public static final NavigateToSubscriptionDetails instance;

    static {
        instance = new NavigateToSubscriptionDetails();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigateToSubscriptionDetails)) {
            return false;
        }
        // The cast result is never used; with no fields to compare, any object of this class is
        // equal.
        NavigateToSubscriptionDetails that = (NavigateToSubscriptionDetails) other;
        return true;
    }

    @Override
    public int hashCode() {
        return -2128688274;
    }

    @Override
    public String toString() {
        return "NavigateToSubscriptionDetails";
    }
}
