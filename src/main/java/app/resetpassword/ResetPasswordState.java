/*
 * Immutable state of the reset-password screen, published through the view model's state flow.
 * Updates never mutate an instance: callers build a replacement with copy, whose bit mask picks
 * which fields keep the old value, then swap it into the flow. equals, hashCode and toString all
 * cover the same eleven fields. As a result, StateFlow conflation and distinctUntilChanged, which
 * both compare with equals, notice a change to any single field.
 */
package app.resetpassword;

import app1001.common.service.login.model.PasswordInputError;

import java.util.List;

import util.HashCombiner;
import util.ToStringHelper;
import resetpassword.PasswordState;

import androidx.compose.ui.text.input.TextFieldValue;
import util.TextFieldValues;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordState implements PasswordState {
    /**
     * 2047 sets every bit the mask constructor reads, so both strings start empty, both text
     * fields start as empty values and the rule list starts empty; flags start false and authError
     * null regardless of the mask.
     */
    public static final ResetPasswordState DEFAULT = new ResetPasswordState(null, null, 2047);
    public final boolean enableContinueButton;
    public final boolean isError;
    public final boolean isPasswordAndConfirmPasswordSame;
    public final boolean isPasswordResetSuccess;
    public final boolean isPasswordValid;
    /**
     * Null means no error; copy replaces it with the argument unless bit 256 is set.
     */
    public final PasswordInputError authError;
    public final TextFieldValue confirmPasswordTextFieldValue;
    public final String confirmPassword;
    public final List passwordRules;
    public final String password;
    public final TextFieldValue passwordTextFieldValue;

    /**
     * Each set bit among 2, 4, 8, 16 and 512 supplies the empty default for that field. With a bit
     * clear, the argument, or null for the two strings and the list, goes on to the main
     * constructor, whose not-null checks then reject a null.
     */
    public ResetPasswordState(TextFieldValue passwordTextFieldValue, TextFieldValue confirmPasswordTextFieldValue, int mask) {
        this(false, (mask & 2) != 0 ? "" : null, (mask & 4) != 0 ? "" : null, (mask & 8) != 0 ? TextFieldValues.emptyTextFieldValue() : passwordTextFieldValue, (mask & 16) != 0 ? TextFieldValues.emptyTextFieldValue() : confirmPasswordTextFieldValue, false, false, false, null, (mask & 512) != 0 ? CollectionsKt.emptyList() : null, false);
    }

    /**
     * Every reference argument except authError must be non-null; a null throws before any field
     * is assigned.
     */
    public ResetPasswordState(boolean isError, String password, String confirmPassword, TextFieldValue passwordTextFieldValue, TextFieldValue confirmPasswordTextFieldValue, boolean isPasswordValid, boolean isPasswordAndConfirmPasswordSame, boolean isPasswordResetSuccess, PasswordInputError authError, List passwordRules, boolean enableContinueButton) {
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(confirmPassword, "confirmPassword");
        Intrinsics.checkNotNullParameter(passwordTextFieldValue, "passwordTextFieldValue");
        Intrinsics.checkNotNullParameter(confirmPasswordTextFieldValue, "confirmPasswordTextFieldValue");
        Intrinsics.checkNotNullParameter(passwordRules, "passwordRules");
        this.isError = isError;
        this.password = password;
        this.confirmPassword = confirmPassword;
        this.passwordTextFieldValue = passwordTextFieldValue;
        this.confirmPasswordTextFieldValue = confirmPasswordTextFieldValue;
        this.isPasswordValid = isPasswordValid;
        this.isPasswordAndConfirmPasswordSame = isPasswordAndConfirmPasswordSame;
        this.isPasswordResetSuccess = isPasswordResetSuccess;
        this.authError = authError;
        this.passwordRules = passwordRules;
        this.enableContinueButton = enableContinueButton;
    }

    // Each bit of mask set keeps the value from resetPasswordState instead of the argument.
    public static ResetPasswordState copy(ResetPasswordState resetPasswordState, boolean isError, String newPassword, TextFieldValue passwordTextFieldValue, TextFieldValue confirmPasswordTextFieldValue, boolean isPasswordValid, boolean isPasswordAndConfirmPasswordSame, PasswordInputError authError, List passwordRules, boolean enableContinueButton, int mask) {
        // Example: mask 2046 sets every bit but 1, so only isError is taken from the argument and
        // all other fields carry over from the source.
        boolean newIsError = (mask & 1) != 0 ? resetPasswordState.isError : isError;
        String password = (mask & 2) != 0 ? resetPasswordState.password : newPassword;
        // confirmPassword has no parameter: with bit 4 clear it becomes null and the not-null
        // check below throws, so callers must set bit 4.
        String confirmPassword = (mask & 4) != 0 ? resetPasswordState.confirmPassword : null;
        TextFieldValue newPasswordTextFieldValue = (mask & 8) != 0 ? resetPasswordState.passwordTextFieldValue : passwordTextFieldValue;
        TextFieldValue newConfirmPasswordTextFieldValue = (mask & 16) != 0 ? resetPasswordState.confirmPasswordTextFieldValue : confirmPasswordTextFieldValue;
        boolean newIsPasswordValid = (mask & 32) != 0 ? resetPasswordState.isPasswordValid : isPasswordValid;
        boolean newIsSame = (mask & 64) != 0 ? resetPasswordState.isPasswordAndConfirmPasswordSame : isPasswordAndConfirmPasswordSame;
        // isPasswordResetSuccess has no parameter either: clearing bit 128 resets it to false, the
        // only change copy can make to it.
        boolean newIsResetSuccess = (mask & 128) != 0 ? resetPasswordState.isPasswordResetSuccess : false;
        PasswordInputError newAuthError = (mask & 256) != 0 ? resetPasswordState.authError : authError;
        List newPasswordRules = (mask & 512) != 0 ? resetPasswordState.passwordRules : passwordRules;
        boolean newEnableContinueButton = (mask & 1024) != 0 ? resetPasswordState.enableContinueButton : enableContinueButton;
        // Dereferences the source so that a null source throws even when the mask reads none of
        // its fields.
        resetPasswordState.getClass();
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(confirmPassword, "confirmPassword");
        Intrinsics.checkNotNullParameter(newPasswordTextFieldValue, "passwordTextFieldValue");
        Intrinsics.checkNotNullParameter(newConfirmPasswordTextFieldValue, "confirmPasswordTextFieldValue");
        Intrinsics.checkNotNullParameter(newPasswordRules, "passwordRules");
        // The source is left untouched, so a caller whose compareAndSet fails can rebuild the copy
        // from a newer state.
        return new ResetPasswordState(newIsError, password, confirmPassword, newPasswordTextFieldValue, newConfirmPasswordTextFieldValue, newIsPasswordValid, newIsSame, newIsResetSuccess, newAuthError, newPasswordRules, newEnableContinueButton);
    }

    /**
     * Satisfies PasswordState, so code written against that interface can read the error flag
     * without knowing this class.
     */
    @Override
    public final boolean isError() {
        return this.isError;
    }

    /**
     * Compares all eleven fields: booleans by value and references through Intrinsics.areEqual,
     * which treats two nulls as equal. This matters for authError, the one nullable field.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResetPasswordState)) {
            return false;
        }
        ResetPasswordState resetPasswordState = (ResetPasswordState) obj;
        boolean otherIsError = resetPasswordState.isError;
        if (this.isError != otherIsError) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, resetPasswordState.password)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.confirmPassword, resetPasswordState.confirmPassword)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.passwordTextFieldValue, resetPasswordState.passwordTextFieldValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.confirmPasswordTextFieldValue, resetPasswordState.confirmPasswordTextFieldValue)) {
            return false;
        }
        if (this.isPasswordValid != resetPasswordState.isPasswordValid) {
            return false;
        }
        if (this.isPasswordAndConfirmPasswordSame != resetPasswordState.isPasswordAndConfirmPasswordSame) {
            return false;
        }
        if (this.isPasswordResetSuccess != resetPasswordState.isPasswordResetSuccess) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authError, resetPasswordState.authError)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.passwordRules, resetPasswordState.passwordRules)) {
            return false;
        }
        return this.enableContinueButton == resetPasswordState.enableContinueButton;
    }

    public final int hashCode() {
        // Folds the fields in the same order that equals checks them, with authError contributing
        // 0 when null. A field added to equals must also be folded in here, or equal states could
        // hash differently.
        int m = HashCombiner.hashBoolean(this.isPasswordResetSuccess, HashCombiner.hashBoolean(this.isPasswordAndConfirmPasswordSame, HashCombiner.hashBoolean(this.isPasswordValid, (this.confirmPasswordTextFieldValue.hashCode() + ((this.passwordTextFieldValue.hashCode() + HashCombiner.hashString(this.confirmPassword, HashCombiner.hashString(this.password, Boolean.hashCode(this.isError) * 31, 31), 31)) * 31)) * 31, 31), 31), 31);
        PasswordInputError passwordInputError = this.authError;
        return Boolean.hashCode(this.enableContinueButton) + HashCombiner.hashList(this.passwordRules, (m + (passwordInputError == null ? 0 : passwordInputError.hashCode())) * 31, 31);
    }

    public final String toString() {
        // Lists all eleven fields in constructor order, ending with enableContinueButton and a
        // closing parenthesis.
        StringBuilder sb = new StringBuilder("ResetPasswordState(isError=");
        sb.append(this.isError);
        sb.append(", password=");
        sb.append(this.password);
        sb.append(", confirmPassword=");
        sb.append(this.confirmPassword);
        sb.append(", passwordTextFieldValue=");
        sb.append(this.passwordTextFieldValue);
        sb.append(", confirmPasswordTextFieldValue=");
        sb.append(this.confirmPasswordTextFieldValue);
        sb.append(", isPasswordValid=");
        sb.append(this.isPasswordValid);
        sb.append(", isPasswordAndConfirmPasswordSame=");
        sb.append(this.isPasswordAndConfirmPasswordSame);
        sb.append(", isPasswordResetSuccess=");
        sb.append(this.isPasswordResetSuccess);
        sb.append(", authError=");
        sb.append(this.authError);
        sb.append(", passwordRules=");
        sb.append(this.passwordRules);
        sb.append(", enableContinueButton=");
        return ToStringHelper.appendBooleanAndClose(sb, this.enableContinueButton, ")");
    }
}
