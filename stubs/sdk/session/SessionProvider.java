// Stand-in for the Accedo One SDK's session source (the app names it session.SessionProvider);
// the Accedo One SDK isn't served.
package session;

public interface SessionProvider {
    /** The key of the current session, sent as X-Session with every call. */
    String getSessionId();
}
