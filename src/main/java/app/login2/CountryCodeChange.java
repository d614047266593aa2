/*
 * Immutable login event carrying a country code string; two events are equal exactly when their
 * codes are equal, and the hash is the code's own hash, so it agrees with equals.
 */
package app.login2;

import util.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class CountryCodeChange implements LoginEvent {
    public final String code;

    public CountryCodeChange(String code) {
        // A null code is rejected here with an exception, so equals, hashCode and toString never
        // meet a null.
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CountryCodeChange)) {
            
            return false;
        }
        CountryCodeChange countryCodeChange = (CountryCodeChange) other;
        
        if (!Intrinsics.areEqual(this.code, countryCodeChange.code)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.code.hashCode();
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendValueAndClose(new StringBuilder("OnCountryCodeChange(code="), this.code, ")");
    }
}
