/*
 * Event that carries a new text field value. Two instances are equal exactly when their values are
 * equal by Intrinsics.areEqual, and the hash is the value's own hash, so equal events hash alike.
 * The constructor rejects a null value with the not-null check, so value is never null.
 */
package app.resetpassword;

import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmPasswordChanged implements ResetPasswordEvent {
    public final TextFieldValue value;

    public ConfirmPasswordChanged(TextFieldValue textFieldValue) {
        Intrinsics.checkNotNullParameter(textFieldValue, "textFieldValue");
        this.value = textFieldValue;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfirmPasswordChanged)) {
            return false;
        }
        ConfirmPasswordChanged confirmPasswordChanged = (ConfirmPasswordChanged) obj;
        if (!Intrinsics.areEqual(this.value, confirmPasswordChanged.value)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        return "ConfirmPasswordChanged(textFieldValue=" + this.value + ")";
    }
}
