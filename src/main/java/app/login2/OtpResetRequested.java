/*
 * Immutable login step holding one phone number string; equality and hash both derive from that
 * number only, and toString labels it OnOtpForResetRequested.
 */
package app.login2;

import util.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class OtpResetRequested implements LoginStep {
    public final String phoneNumber;

    public OtpResetRequested(String phoneNumber) {
        // Null is refused with an exception, so equals and hashCode can read phoneNumber without
        // null checks.
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OtpResetRequested)) {
            return false;
        }

        OtpResetRequested that = (OtpResetRequested) o;

        if (!Intrinsics.areEqual(phoneNumber, that.phoneNumber)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return phoneNumber.hashCode();
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendValueAndClose(new StringBuilder("OnOtpForResetRequested(phoneNumber="), phoneNumber, ")");
    }
}
