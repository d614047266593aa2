/*
 * Holds the immutable state of the create password screen in eleven fields. Changes are made
 * through copy, which takes a bitmask: a set bit keeps the old field and a clear bit takes the new
 * argument. Four booleans have no argument in copy, so clearing their bit resets them to false.
 * DEFAULT comes from a shorter constructor that uses the same kind of mask to fill in empty
 * values.
 */
package app.password;

import app1001.common.service.login.model.AuthApiError;

import resetpassword.PasswordState;


import kotlin.jvm.internal.Intrinsics;

import java.util.List;


import androidx.compose.ui.text.input.TextFieldValue;
import util.TextFieldValues;

import kotlin.collections.EmptyList;

public final class CreatePasswordState implements PasswordState {
    /**
     * With mask 2047 every optional bit is set, so the password is "", the text field is empty,
     * the rules list is EmptyList, authError is null and every boolean is false.
     */
    public static final CreatePasswordState DEFAULT = new CreatePasswordState(null, 2047);
    public final AuthApiError authError;
    public final boolean isContinueButtonEnable;
    public final boolean isError;
    public final boolean isLoading;
    public final boolean isPasswordCreateSuccess;
    public final boolean isPasswordValid;
    public final boolean isSkipForNow;
    public final List passwordRules;
    public final String password;
    public final TextFieldValue passwordTextFieldValue;
    public final boolean showInvalidRules;

    /**
     * Bit 2 gives the password its "" default and bit 64 gives the rules list its EmptyList
     * default. If either bit is clear, that argument becomes null and the full constructor's null
     * check throws. Bit 4 chooses between the empty text field and the argument. The other
     * booleans and authError are always false or null here.
     */
    public CreatePasswordState(TextFieldValue textFieldValue, int i) {
        this(false, (i & 2) != 0 ? "" : null, (i & 4) != 0 ? TextFieldValues.emptyTextFieldValue() : textFieldValue, false, false, null, (i & 64) != 0 ? EmptyList.INSTANCE : null, false, false, false, false);
    }

    /**
     * password, passwordTextFieldValue and passwordRules must be non-null. authError may be null,
     * meaning no error is shown.
     */
    public CreatePasswordState(boolean isError, String password, TextFieldValue passwordTextFieldValue, boolean isPasswordValid, boolean isPasswordCreateSuccess, AuthApiError authError, List passwordRules, boolean showInvalidRules, boolean isLoading, boolean isSkipForNow, boolean isContinueButtonEnable) {
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(passwordTextFieldValue, "passwordTextFieldValue");
        Intrinsics.checkNotNullParameter(passwordRules, "passwordRules");
        this.isError = isError;
        this.password = password;
        this.passwordTextFieldValue = passwordTextFieldValue;
        this.isPasswordValid = isPasswordValid;
        this.isPasswordCreateSuccess = isPasswordCreateSuccess;
        this.authError = authError;
        this.passwordRules = passwordRules;
        this.showInvalidRules = showInvalidRules;
        this.isLoading = isLoading;
        this.isSkipForNow = isSkipForNow;
        this.isContinueButtonEnable = isContinueButtonEnable;
    }

    /**
     * For isError, isPasswordCreateSuccess, isLoading and isSkipForNow there is no new value, so
     * clearing bits 1, 16, 256 or 512 resets them to false. Example: mask 2008, which is 2047 with
     * bits 1, 2, 4 and 32 cleared, replaces password, text field and authError, sets isError to
     * false and keeps everything else.
     */
    public static CreatePasswordState copy(CreatePasswordState state, String newPassword, TextFieldValue newTextFieldValue, boolean newIsPasswordValid, AuthApiError newAuthError, List newPasswordRules, boolean newShowInvalidRules, boolean newIsContinueButtonEnable, int mask) {
        boolean isError = (mask & 1) != 0 ? state.isError : false;
        String password = (mask & 2) != 0 ? state.password : newPassword;
        TextFieldValue passwordTextFieldValue = (mask & 4) != 0 ? state.passwordTextFieldValue : newTextFieldValue;
        boolean isPasswordValid = (mask & 8) != 0 ? state.isPasswordValid : newIsPasswordValid;
        boolean isPasswordCreateSuccess = (mask & 16) != 0 ? state.isPasswordCreateSuccess : false;
        AuthApiError authError = (mask & 32) != 0 ? state.authError : newAuthError;
        List passwordRules = (mask & 64) != 0 ? state.passwordRules : newPasswordRules;
        boolean showInvalidRules = (mask & 128) != 0 ? state.showInvalidRules : newShowInvalidRules;
        boolean isLoading = (mask & 256) != 0 ? state.isLoading : false;
        boolean isSkipForNow = (mask & 512) != 0 ? state.isSkipForNow : false;
        boolean isContinueButtonEnable = (mask & 1024) != 0 ? state.isContinueButtonEnable : newIsContinueButtonEnable;
        // Calling getClass on the state throws NullPointerException if the state is null, before
        // any new object is built.
        state.getClass();
        // The checks run on the merged values, so passing null for a field whose bit is clear
        // throws here.
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(passwordTextFieldValue, "passwordTextFieldValue");
        Intrinsics.checkNotNullParameter(passwordRules, "passwordRules");
        return new CreatePasswordState(isError, password, passwordTextFieldValue, isPasswordValid, isPasswordCreateSuccess, authError, passwordRules, showInvalidRules, isLoading, isSkipForNow, isContinueButtonEnable);
    }

    /**
     * Part of the PasswordState contract; it returns the stored flag as is.
     */
    @Override
    public final boolean isError() {
        return this.isError;
    }

    /**
     * Two states are equal only if all eleven fields match. Fields that may be null, such as
     * authError, are compared with areEqual.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreatePasswordState)) {
            return false;
        }
        CreatePasswordState createPasswordState = (CreatePasswordState) obj;
        if (this.isError != createPasswordState.isError || !Intrinsics.areEqual(this.password, createPasswordState.password) || !Intrinsics.areEqual(this.passwordTextFieldValue, createPasswordState.passwordTextFieldValue) || this.isPasswordValid != createPasswordState.isPasswordValid || this.isPasswordCreateSuccess != createPasswordState.isPasswordCreateSuccess || !Intrinsics.areEqual(this.authError, createPasswordState.authError) || !Intrinsics.areEqual(this.passwordRules, createPasswordState.passwordRules) || this.showInvalidRules != createPasswordState.showInvalidRules || this.isLoading != createPasswordState.isLoading || this.isSkipForNow != createPasswordState.isSkipForNow || this.isContinueButtonEnable != createPasswordState.isContinueButtonEnable) {
            return false;
        }
        return true;
    }

    /**
     * Folds the same eleven fields as equals with multiplier 31, so equal states always hash the
     * same. A null authError adds 0.
     */
    @Override
    public final int hashCode() {
        int m = (((((this.passwordTextFieldValue.hashCode() + ((Boolean.hashCode(this.isError) * 31) + this.password.hashCode()) * 31) * 31) + Boolean.hashCode(this.isPasswordValid)) * 31) + Boolean.hashCode(this.isPasswordCreateSuccess)) * 31;
        AuthApiError authApiError = this.authError;
        return Boolean.hashCode(this.isContinueButtonEnable) + ((((((((m + (authApiError == null ? 0 : authApiError.hashCode())) * 31) + this.passwordRules.hashCode()) * 31 + Boolean.hashCode(this.showInvalidRules)) * 31) + Boolean.hashCode(this.isLoading)) * 31 + Boolean.hashCode(this.isSkipForNow)) * 31);
    }

    /**
     * Lists every field in constructor order, including the password text and the full text field
     * value.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CreatePasswordState(isError=");
        sb.append(this.isError);
        sb.append(", password=");
        sb.append(this.password);
        sb.append(", passwordTextFieldValue=");
        sb.append(this.passwordTextFieldValue);
        sb.append(", isPasswordValid=");
        sb.append(this.isPasswordValid);
        sb.append(", isPasswordCreateSuccess=");
        sb.append(this.isPasswordCreateSuccess);
        sb.append(", authError=");
        sb.append(this.authError);
        sb.append(", passwordRules=");
        sb.append(this.passwordRules);
        sb.append(", showInvalidRules=");
        sb.append(this.showInvalidRules);
        sb.append(", isLoading=");
        sb.append(this.isLoading);
        sb.append(", isSkipForNow=");
        sb.append(this.isSkipForNow);
        sb.append(", isContinueButtonEnable=");
        return sb.append(this.isContinueButtonEnable).append(")").toString();
    }
}
