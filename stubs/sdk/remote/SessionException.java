// Stand-in for the Accedo One SDK's session failure (the app names it remote.SessionException);
// the Accedo One SDK isn't served.
package remote;

public class SessionException extends RuntimeException {
    public SessionException(String message, Throwable cause) {
        super(message, cause);
    }
}
