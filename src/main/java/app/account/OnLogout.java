/*
 * A stateless SettingsEvent. INSTANCE is the shared value, and equals treats every OnLogout object
 * as equal, which matches its fixed hashCode.
 */
package app.account;

public final class OnLogout implements SettingsEvent {
    public static final OnLogout INSTANCE = new OnLogout();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnLogout)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 1291110374;
    }

    @Override
    public final String toString() {
        return "OnLogout";
    }
}
