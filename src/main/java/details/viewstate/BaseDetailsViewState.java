/*
 * Immutable sign-in flag whose equality, hash and text form all come from that one boolean.
 */
package details.viewstate;

public final class BaseDetailsViewState {
    public final boolean isLoggedIn;

    public BaseDetailsViewState(boolean z) {
        this.isLoggedIn = z;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BaseDetailsViewState)) {
            return false;
        }
        BaseDetailsViewState baseDetailsViewState = (BaseDetailsViewState) obj;
        return this.isLoggedIn == baseDetailsViewState.isLoggedIn;
    }

    public int hashCode() {
        return Boolean.hashCode(this.isLoggedIn);
    }

    public String toString() {
        return "BaseDetailsViewState(isLoggedIn=" + this.isLoggedIn + ")";
    }

    /**
     * Shared false instance that DetailsViewModel uses as its starting sign-in state.
     */
    public static final BaseDetailsViewState LOGGED_OUT = new BaseDetailsViewState(false);
}
