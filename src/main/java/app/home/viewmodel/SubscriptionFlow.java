/*
 * PackageState value with no data, reached through INSTANCE. All instances compare equal, hash to
 * one constant and print as SubscriptionFlow.
 */
package app.home.viewmodel;

public final class SubscriptionFlow implements PackageState {
    public static final SubscriptionFlow INSTANCE = new SubscriptionFlow();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SubscriptionFlow)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -607431144;
    }

    @Override
    public final String toString() {
        return "SubscriptionFlow";
    }
}
