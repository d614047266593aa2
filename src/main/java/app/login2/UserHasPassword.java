/*
 * Immutable login step carrying one phone number string; equality and hashing depend on that
 * number alone, and toString labels it OnUserHasPassword.
 */
package app.login2;

import util.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class UserHasPassword implements LoginStep {
    public final String phoneNumber;

    public UserHasPassword(String phoneNumber) {
        // A null number is rejected with an exception before assignment, so equals and hashCode
        // never need a null check on phoneNumber.
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            
            return true;
        }
        if (!(other instanceof UserHasPassword)) {
            
            return false;
        }
        UserHasPassword userHasPassword = (UserHasPassword) other;
        
        // Numbers are compared as exact strings, so two spellings of the same number make the
        // steps unequal.
        if (!Intrinsics.areEqual(this.phoneNumber, userHasPassword.phoneNumber)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.phoneNumber.hashCode();
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendValueAndClose(new StringBuilder("OnUserHasPassword(phoneNumber="), this.phoneNumber, ")");
    }
}
