/*
 * ViewAction carrying a single show flag; equals compares only that flag, so there are just two
 * distinct values.
 */
package app.home.viewmodel;

public final class ToggleCastingRestrictionDialog implements ViewAction {
    public final boolean show;

    public ToggleCastingRestrictionDialog(boolean show) {
        this.show = show;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ToggleCastingRestrictionDialog) && this.show == ((ToggleCastingRestrictionDialog) obj).show;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two values hash
        // differently.
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        return "ToggleCastingRestrictionDialog(show=" + this.show + ")";
    }
}
