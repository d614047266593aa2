// Stand-in for the Accedo One SDK's HTTP answer (the app names it http.HttpResponse); the Accedo One SDK isn't served.
package http;

import java.nio.charset.StandardCharsets;

public final class HttpResponse {
    public final int code;
    public final byte[] body;
    private final long serverTime;

    HttpResponse(int code, byte[] body, long serverTime) {
        this.code = code;
        this.body = body;
        this.serverTime = serverTime;
    }

    /** The server's clock (its Date header) when it answered, in ms; the device clock without one. */
    public long getServerTime() {
        return serverTime;
    }

    public String getText() {
        return new String(body, StandardCharsets.UTF_8);
    }
}
