/*
 * Event carrying the new-password text field value. Equality and hash both come from that value
 * alone, so events with equal values compare equal and hash alike. The constructor rejects a null
 * value before storing it.
 */
package app.resetpassword;

import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.jvm.internal.Intrinsics;

public final class PasswordChanged implements ResetPasswordEvent {
    public final TextFieldValue value;

    public PasswordChanged(TextFieldValue textFieldValue) {
        Intrinsics.checkNotNullParameter(textFieldValue, "textFieldValue");
        this.value = textFieldValue;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PasswordChanged)) {
            return false;
        }
        PasswordChanged passwordChanged = (PasswordChanged) obj;
        if (!Intrinsics.areEqual(this.value, passwordChanged.value)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        return "PasswordChanged(textFieldValue=" + this.value + ")";
    }
}
