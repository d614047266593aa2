/*
 * Stateless ViewAction; any LogFamilyModeActivation equals any other since equals checks only the
 * type, matching its constant hashCode, and toString returns the class name.
 */
package app.home.viewmodel;

public final class LogFamilyModeActivation implements ViewAction {
    public static final LogFamilyModeActivation INSTANCE = new LogFamilyModeActivation();

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof LogFamilyModeActivation) && true;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 297976695;
    }

    @Override
    public final String toString() {
        return "LogFamilyModeActivation";
    }
}
