/*
 * Stateless manage-subscription event with one shared instance; equality depends only on the class
 * and the hash code is a fixed constant.
 */
package app.subscription.manage;

public final class RestoreSubscription implements ManageSubscriptionEvent {

    public static final RestoreSubscription instance;

    static {
        instance = new RestoreSubscription();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof RestoreSubscription;
    }

    @Override
    public int hashCode() {
        return -1534728182;
    }

    @Override
    public String toString() {
        return "RestoreSubscription";
    }
}
