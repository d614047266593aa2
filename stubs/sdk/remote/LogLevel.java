// Stand-in for the Accedo One SDK's remote log levels (the app names it remote.LogLevel);
// the Accedo One SDK isn't served.
package remote;

public enum LogLevel {
    debug(3), info(4), warn(5), error(6), off(Integer.MAX_VALUE);

    public final int priority;

    LogLevel(int priority) {
        this.priority = priority;
    }
}
