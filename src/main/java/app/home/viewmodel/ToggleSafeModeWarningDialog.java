/*
 * ViewAction with no field whose show value is fixed at false. Every instance equals every other,
 * hashCode is Boolean.hashCode(false), which is 1237, and toString always yields
 * ToggleSafeModeWarningDialog(show=false).
 */
package app.home.viewmodel;

public final class ToggleSafeModeWarningDialog implements ViewAction {
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ToggleSafeModeWarningDialog) {
                ((ToggleSafeModeWarningDialog) obj).getClass();
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "ToggleSafeModeWarningDialog(show=" + false + ")";
    }
}
