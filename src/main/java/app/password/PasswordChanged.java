/*
 * An action carrying the text field's current value; equality, hash and text form all delegate to
 * that value.
 */
package app.password;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.text.input.TextFieldValue;

public final class PasswordChanged implements CreatePasswordAction {
    public final TextFieldValue textFieldValue;

    public PasswordChanged(TextFieldValue textFieldValue) {
        // Rejects a null value, so processEvent can read the text without a null check.
        Intrinsics.checkNotNullParameter(textFieldValue, "textFieldValue");
        this.textFieldValue = textFieldValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PasswordChanged)) {
            return false;
        }
        PasswordChanged passwordChanged = (PasswordChanged) obj;
        if (!Intrinsics.areEqual(this.textFieldValue, passwordChanged.textFieldValue)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.textFieldValue.hashCode();
    }

    @Override
    public final String toString() {
        return "PasswordChanged(textFieldValue=" + this.textFieldValue + ")";
    }
}
