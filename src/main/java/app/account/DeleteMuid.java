/*
 * A stateless SettingsEvent. INSTANCE is the shared value to use, equals treats any two DeleteMuid
 * objects as equal, and hashCode returns one fixed constant to match.
 */
package app.account;

public final class DeleteMuid implements SettingsEvent {
    public static final DeleteMuid INSTANCE = new DeleteMuid();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeleteMuid)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 772400491;
    }

    @Override
    public final String toString() {
        return "DeleteMuid";
    }
}
