/*
 * A stateless SettingsEffect rather than an event. INSTANCE is the shared value, every
 * OnLogoutSuccess equals every other, and hashCode returns one fixed constant to match.
 */
package app.account;

public final class OnLogoutSuccess implements SettingsEffect {
    public static final OnLogoutSuccess INSTANCE = new OnLogoutSuccess();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnLogoutSuccess)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 70338021;
    }

    @Override
    public final String toString() {
        return "OnLogoutSuccess";
    }
}
