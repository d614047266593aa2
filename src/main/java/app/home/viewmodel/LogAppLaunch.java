/*
 * Parameterless ViewAction with a shared INSTANCE; equals is by type only, so every LogAppLaunch
 * is equal, with a fixed hash and name text.
 */
package app.home.viewmodel;

public final class LogAppLaunch implements ViewAction {
    public static final LogAppLaunch INSTANCE = new LogAppLaunch();

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof LogAppLaunch) && true;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return -611033702;
    }

    @Override
    public final String toString() {
        return "LogAppLaunch";
    }
}
