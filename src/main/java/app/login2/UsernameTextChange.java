/*
 * Login event wrapping a text field value for the username input. Two events are equal when their
 * TextFieldValue objects are equal, and the hash comes from that value to stay consistent with
 * equals.
 */
package app.login2;

import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.jvm.internal.Intrinsics;

public final class UsernameTextChange implements LoginEvent {
    public final TextFieldValue textFieldValue;

    public UsernameTextChange(TextFieldValue textFieldValue) {
        // Null is refused here, so hashCode can call textFieldValue.hashCode without a null check.
        Intrinsics.checkNotNullParameter(textFieldValue, "textFieldValue");
        this.textFieldValue = textFieldValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UsernameTextChange)) {
            return false;
        }
        UsernameTextChange usernameTextChange = (UsernameTextChange) other;
        if (!Intrinsics.areEqual(this.textFieldValue, usernameTextChange.textFieldValue)) {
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
        // Built with plain string concatenation, which calls the value's own toString.
        return "OnUsernameTextChange(textFieldValue=" + this.textFieldValue + ")";
    }
}
