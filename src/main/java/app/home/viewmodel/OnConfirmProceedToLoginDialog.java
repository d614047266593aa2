/*
 * View action with no payload, exposed as one shared INSTANCE. Equality is decided by type alone,
 * and hashCode and toString return constants, so separately created instances behave identically.
 */
package app.home.viewmodel;

public final class OnConfirmProceedToLoginDialog implements ViewAction {
    public static final OnConfirmProceedToLoginDialog INSTANCE = new OnConfirmProceedToLoginDialog();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnConfirmProceedToLoginDialog)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1226462721;
    }

    @Override
    public final String toString() {
        return "OnConfirmProceedToLoginDialog";
    }
}
