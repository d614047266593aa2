/*
 * A stateless SettingsEvent. INSTANCE is the shared value, every StartTimer equals every other,
 * and hashCode returns a single fixed constant to agree with that.
 */
package app.account;

public final class StartTimer implements SettingsEvent {
    public static final StartTimer INSTANCE = new StartTimer();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StartTimer)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 1719347296;
    }

    @Override
    public final String toString() {
        return "StartTimer";
    }
}
