/*
 * Singleton event asking to confirm the reset password. It carries no data, so equals accepts any
 * instance of this class and hashCode is a fixed constant, which keeps the two consistent.
 */
package app.resetpassword;

public final class OnConfirmResetPassword implements ResetPasswordEvent {
    public static final OnConfirmResetPassword INSTANCE = new OnConfirmResetPassword();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnConfirmResetPassword)) {
            return false;
        }
        OnConfirmResetPassword onConfirmResetPassword = (OnConfirmResetPassword) obj;
        return true;
    }

    public final int hashCode() {
        return 582692395;
    }

    public final String toString() {
        return "OnConfirmResetPassword";
    }
}
