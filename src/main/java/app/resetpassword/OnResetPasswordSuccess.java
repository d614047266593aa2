/*
 * Singleton effect signalling a successful password reset. With no data, every instance of the
 * class compares equal and shares one constant hash, and toString yields just the class name.
 */
package app.resetpassword;

public final class OnResetPasswordSuccess implements ResetPasswordEffect {
    public static final OnResetPasswordSuccess INSTANCE = new OnResetPasswordSuccess();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnResetPasswordSuccess)) {
            return false;
        }
        OnResetPasswordSuccess onResetPasswordSuccess = (OnResetPasswordSuccess) obj;
        return true;
    }

    public final int hashCode() {
        return -765676185;
    }

    public final String toString() {
        return "OnResetPasswordSuccess";
    }
}
