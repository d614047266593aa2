/*
 * Stateless view action with one shared instance. Any two LogMainScreenEvent objects compare equal
 * and share the fixed hash, which keeps equals and hashCode consistent.
 */
package app.home.viewmodel;

public final class LogMainScreenEvent implements ViewAction {
    public static final LogMainScreenEvent INSTANCE = new LogMainScreenEvent();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LogMainScreenEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1122667013;
    }

    @Override
    public final String toString() {
        return "LogMainScreenEvent";
    }
}
