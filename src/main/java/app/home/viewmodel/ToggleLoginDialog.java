/*
 * ViewAction carrying one show flag; two actions are equal when their flags match, and the hash
 * follows the same rule, 1231 for true and 1237 for false.
 */
package app.home.viewmodel;

public final class ToggleLoginDialog implements ViewAction {
    public final boolean show;

    public ToggleLoginDialog(boolean show) {
        this.show = show;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ToggleLoginDialog) && this.show == ((ToggleLoginDialog) obj).show;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        return "ToggleLoginDialog(show=" + this.show + ")";
    }
}
