/*
 * Stateless voucher sheet toggle action: any two instances are equal, the hash comes from false,
 * and the text always reads show=false.
 */
package app.subscription.ui;

public final class ToggleVoucherSheet implements SubscriptionAction {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleVoucherSheet)) {
            return false;
        }
        ((ToggleVoucherSheet) obj).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps equal instances hashing alike.
        return Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "ToggleVoucherSheet(show=false)";
    }
}
