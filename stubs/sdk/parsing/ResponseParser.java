// Stand-in for the Accedo One SDK's log level answer parser (the app names it
// parsing.ResponseParser); the Accedo One SDK isn't served.
package parsing;

import android.util.Pair;

import http.HttpResponse;

import org.json.JSONObject;

import remote.LogLevel;
import remote.SessionException;

public final class ResponseParser {
    /** How long a fetched level is used before it is asked again, in ms. */
    private static final long LEVEL_LIFETIME = 5 * 60 * 1000L;

    /** {"logLevel": "warn"} as (level, expiry in server ms). */
    public Object parse(HttpResponse response) throws SessionException {
        try {
            LogLevel level = LogLevel.valueOf(new JSONObject(response.getText()).getString("logLevel"));
            return new Pair<>(level, response.getServerTime() + LEVEL_LIFETIME);
        } catch (Exception e) {
            throw new SessionException("Unreadable log level answer", e);
        }
    }
}
