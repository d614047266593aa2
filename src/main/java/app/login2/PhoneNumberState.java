/*
 * Immutable snapshot of the phone-number login screen: the typed number, chosen country code,
 * validation flags, auth error, country list, provider and loading flag. Updates never mutate a
 * snapshot. Callers build a new one with copy, choosing a bitmask of fields to keep, and publish
 * it through the view model's state flow. initial is the starting value, built by the defaulting
 * constructor with every default applied. equals and hashCode cover all ten fields.
 */
package app.login2;

import androidx.compose.ui.text.input.TextFieldValue;
import util.TextFieldValues;
import util.HashCombiner;
import app1001.common.domain.model.account.Provider;
import app1001.common.service.login.model.AuthApiError;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberState {
    public final boolean isPhoneNumberValidated;
    public final boolean isSsoLoginError;
    public final TextFieldValue userPhoneNumberTextFieldValue;
    public final String countryCodeValue;
    public final Boolean isValidUsername;
    public final Boolean isValidPassword;
    public final AuthApiError authError;
    public final List countryData;
    public final Provider provider;
    public final boolean isLoading;

    /**
     * Mask 1023 sets all ten bits. The text field is therefore empty, the country code is "",
     * authError is null, countryData is an empty list and provider is UNKNOWN; the booleans are
     * false and the two Boolean validity flags are null.
     */
    public static final PhoneNumberState initial = new PhoneNumberState(null, null, 1023);

    public PhoneNumberState(boolean isPhoneNumberValidated, boolean isSsoLoginError, TextFieldValue userPhoneNumberTextFieldValue, String countryCodeValue, Boolean isValidUsername, Boolean isValidPassword, AuthApiError authError, List countryData, Provider provider, boolean isLoading) {
        // The four non-null reference fields are checked first, and a null for any of them throws
        // before anything is assigned. The two Booleans and authError may be null.
        Intrinsics.checkNotNullParameter(userPhoneNumberTextFieldValue, "userPhoneNumberTextFieldValue");
        Intrinsics.checkNotNullParameter(countryCodeValue, "countryCodeValue");
        Intrinsics.checkNotNullParameter(countryData, "countryData");
        Intrinsics.checkNotNullParameter(provider, "provider");
        this.isPhoneNumberValidated = isPhoneNumberValidated;
        this.isSsoLoginError = isSsoLoginError;
        this.userPhoneNumberTextFieldValue = userPhoneNumberTextFieldValue;
        this.countryCodeValue = countryCodeValue;
        this.isValidUsername = isValidUsername;
        this.isValidPassword = isValidPassword;
        this.authError = authError;
        this.countryData = countryData;
        this.provider = provider;
        this.isLoading = isLoading;
    }

    // Each set bit in mask replaces the matching field with its default value.
    public PhoneNumberState(AuthApiError.UnknownError authError, List countryData, int mask) {
        // Only bits 4, 8, 64, 128 and 256 matter here. Bits 4, 8 and 256 must be set, or a null
        // text field, country code or provider reaches the main constructor's checks and throws.
        // Bits 64 and 128 choose between the given authError and countryData and their defaults.
        // Both flags and isLoading are always false and the validity Booleans always null.
        this(false, false, (mask & 4) != 0 ? TextFieldValues.emptyTextFieldValue() : null, (mask & 8) != 0 ? "" : null, null, null, (mask & 64) != 0 ? null : authError, (mask & 128) != 0 ? EmptyList.INSTANCE : countryData, (mask & 256) != 0 ? Provider.UNKNOWN : null, false);
    }

    // Each set bit in mask keeps the matching field from state; cleared bits take the given argument.
    public static PhoneNumberState copy(PhoneNumberState state, boolean isPhoneNumberValidated, TextFieldValue userPhoneNumberTextFieldValue, String countryCodeValue, AuthApiError authError, ArrayList countryData, Provider provider, int mask) {
        // Example: mask 951 (binary 1110110111) clears only bits 8 and 64, so the result takes
        // countryCodeValue and authError from the arguments and keeps the rest from state.
        boolean isPhoneNumberValidated2 = (mask & 1) != 0 ? state.isPhoneNumberValidated : isPhoneNumberValidated;
        // isSsoLoginError, isValidUsername, isValidPassword and isLoading have no parameter, so a
        // cleared bit resets them to false or null instead of keeping the old value.
        boolean isSsoLoginError2 = (mask & 2) != 0 ? state.isSsoLoginError : false;
        TextFieldValue userPhoneNumberTextFieldValue2 = (mask & 4) != 0 ? state.userPhoneNumberTextFieldValue : userPhoneNumberTextFieldValue;
        String countryCodeValue2 = (mask & 8) != 0 ? state.countryCodeValue : countryCodeValue;
        Boolean isValidUsername = (mask & 16) != 0 ? state.isValidUsername : null;
        Boolean isValidPassword = (mask & 32) != 0 ? state.isValidPassword : null;
        AuthApiError authError2 = (mask & 64) != 0 ? state.authError : authError;
        List countryData2 = (mask & 128) != 0 ? state.countryData : countryData;
        Provider provider2 = (mask & 256) != 0 ? state.provider : provider;
        boolean isLoading = (mask & 512) != 0 ? state.isLoading : false;

        // A cleared bit paired with a null argument for any of these four fields throws here.
        // Callers must therefore set bits 4, 8, 128 and 256 unless they pass a real value.
        Intrinsics.checkNotNullParameter(userPhoneNumberTextFieldValue2, "userPhoneNumberTextFieldValue");
        Intrinsics.checkNotNullParameter(countryCodeValue2, "countryCodeValue");
        Intrinsics.checkNotNullParameter(countryData2, "countryData");
        Intrinsics.checkNotNullParameter(provider2, "provider");
        return new PhoneNumberState(isPhoneNumberValidated2, isSsoLoginError2, userPhoneNumberTextFieldValue2, countryCodeValue2, isValidUsername, isValidPassword, authError2, countryData2, provider2, isLoading);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhoneNumberState)) {
            return false;
        }
        PhoneNumberState phoneNumberState = (PhoneNumberState) other;
        if (this.isPhoneNumberValidated != phoneNumberState.isPhoneNumberValidated) {
            return false;
        }
        if (this.isSsoLoginError != phoneNumberState.isSsoLoginError) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userPhoneNumberTextFieldValue, phoneNumberState.userPhoneNumberTextFieldValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryCodeValue, phoneNumberState.countryCodeValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isValidUsername, phoneNumberState.isValidUsername)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isValidPassword, phoneNumberState.isValidPassword)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authError, phoneNumberState.authError)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryData, phoneNumberState.countryData)) {
            return false;
        }
        // provider is compared by reference, not with equals.
        if (this.provider != phoneNumberState.provider) {
            return false;
        }
        return this.isLoading == phoneNumberState.isLoading;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order equals checks them, multiplying by 31 between steps.
        // Null Booleans and a null authError count as 0, so states that are equal hash alike.
        int withSsoError = HashCombiner.hashBoolean(this.isSsoLoginError, Boolean.hashCode(this.isPhoneNumberValidated) * 31, 31);
        int withCountryCode = HashCombiner.hashString(this.countryCodeValue, (this.userPhoneNumberTextFieldValue.hashCode() + withSsoError) * 31, 31);
        Boolean bool = this.isValidUsername;
        int hashCode = (withCountryCode + (bool == null ? 0 : bool.hashCode())) * 31;
        Boolean bool2 = this.isValidPassword;
        int hashCode2 = (hashCode + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        AuthApiError authApiError = this.authError;
        int withCountryData = HashCombiner.hashList(this.countryData, (hashCode2 + (authApiError != null ? authApiError.hashCode() : 0)) * 31, 31);
        return Boolean.hashCode(this.isLoading) + ((this.provider.hashCode() + withCountryData) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PhoneNumberState(isPhoneNumberValidated=");
        sb.append(this.isPhoneNumberValidated);
        sb.append(", isSsoLoginError=");
        sb.append(this.isSsoLoginError);
        sb.append(", userPhoneNumberTextFieldValue=");
        sb.append(this.userPhoneNumberTextFieldValue);
        sb.append(", countryCodeValue=");
        sb.append(this.countryCodeValue);
        sb.append(", isValidUsername=");
        sb.append(this.isValidUsername);
        sb.append(", isValidPassword=");
        sb.append(this.isValidPassword);
        sb.append(", authError=");
        sb.append(this.authError);
        sb.append(", countryData=");
        sb.append(this.countryData);
        sb.append(", provider=");
        sb.append(this.provider);
        sb.append(", isLoading=");
        sb.append(this.isLoading);
        sb.append(")");
        return sb.toString();
    }
}
