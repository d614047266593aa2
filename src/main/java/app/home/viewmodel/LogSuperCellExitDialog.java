/*
 * Field-less view action exposed as a singleton. Equality depends on the class alone, and the
 * constant hash and fixed string match that, so any instance behaves like INSTANCE.
 */
package app.home.viewmodel;

public final class LogSuperCellExitDialog implements ViewAction {
    public static final LogSuperCellExitDialog INSTANCE = new LogSuperCellExitDialog();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LogSuperCellExitDialog)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -483502007;
    }

    @Override
    public final String toString() {
        return "LogSuperCellExitDialog";
    }
}
