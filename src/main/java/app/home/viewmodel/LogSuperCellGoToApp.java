/*
 * View action with no data, shared through INSTANCE. equals succeeds for any instance of this
 * class, and hashCode and toString return fixed values.
 */
package app.home.viewmodel;

public final class LogSuperCellGoToApp implements ViewAction {
    public static final LogSuperCellGoToApp INSTANCE = new LogSuperCellGoToApp();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LogSuperCellGoToApp)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 76844091;
    }

    @Override
    public final String toString() {
        return "LogSuperCellGoToApp";
    }
}
