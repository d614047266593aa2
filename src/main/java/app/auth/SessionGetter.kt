package app.auth

import app.logging.RemoteLogClient

class SessionGetter(
    private val client: RemoteLogClient,
    private val kind: Int // 0=Rating, 1=ContinueWatching API, 2=user data, 3=API; all behave the same
) : () -> String {
    /**
     * Called on demand, so each use reads the client's current session.
     */
    override fun invoke(): String = client.getSessionId()
}
