/*
 * Fieldless ViewAction with a shared INSTANCE; every ReloadConfiguration equals every other by
 * type, with a constant hashCode and the class name as its text.
 */
package app.home.viewmodel;

public final class ReloadConfiguration implements ViewAction {
    public static final ReloadConfiguration INSTANCE = new ReloadConfiguration();

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ReloadConfiguration) && true;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return -1042836141;
    }

    @Override
    public final String toString() {
        return "ReloadConfiguration";
    }
}
