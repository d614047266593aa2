/*
 * Stateless view action used through INSTANCE. equals treats every instance of the class as equal
 * and hashCode returns one constant, so the two stay consistent.
 */
package app.home.viewmodel;

public final class LogSearchStartedEvent implements ViewAction {
    public static final LogSearchStartedEvent INSTANCE = new LogSearchStartedEvent();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LogSearchStartedEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1179497797;
    }

    @Override
    public final String toString() {
        return "LogSearchStartedEvent";
    }
}
