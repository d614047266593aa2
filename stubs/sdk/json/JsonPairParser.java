// Stand-in for the Accedo One SDK's session answer parser (the app names it json.JsonPairParser);
// the Accedo One SDK isn't served.
package json;

import android.util.Pair;

import http.HttpResponse;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONObject;

import remote.SessionException;

public final class JsonPairParser {
    /** {"sessionKey", "expiration": "yyyyMMdd'T'HH:mm:ssZ"} as (key, expiry in server ms). */
    public Object parse(HttpResponse response) throws SessionException {
        try {
            JSONObject json = new JSONObject(response.getText());
            long expiry = new SimpleDateFormat("yyyyMMdd'T'HH:mm:ssZ", Locale.US).parse(json.getString("expiration")).getTime();
            return new Pair<>(json.getString("sessionKey"), expiry);
        } catch (Exception e) {
            throw new SessionException("Unreadable session answer", e);
        }
    }
}
