/*
 * Stateless action with one shared INSTANCE; every instance is equal, shares one fixed hash and
 * prints the class name, so the type alone identifies it.
 */
package app.subscription.ui;

public final class ValidateVoucherActiveSubscriptions implements SubscriptionAction {
    public static final ValidateVoucherActiveSubscriptions INSTANCE = new ValidateVoucherActiveSubscriptions();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValidateVoucherActiveSubscriptions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed value matches equals, which treats all instances alike.
        return -1023184698;
    }

    @Override
    public final String toString() {
        return "ValidateVoucherActiveSubscriptions";
    }
}
