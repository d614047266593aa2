// Stand-in for the Accedo One SDK's HTTP request (the app names it http.HttpRequest); the Accedo One SDK isn't served.
// execute does the real call with OkHttp.
package http;

import androidx.work.Logger;

import java.io.IOException;
import java.util.Date;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import remote.SessionException;

public final class HttpRequest {
    public final Request.Builder builder;
    public final String charset = "UTF-8";
    private final String url;

    public HttpRequest(String url) {
        this.url = url;
        this.builder = new Request.Builder().url(url);
    }

    public HttpRequest header(String name, String value) {
        if (value != null) {
            builder.header(name, value);
        }
        return this;
    }

    /** Sends the request; an answer other than 2xx or no answer fails with a SessionException. */
    public HttpResponse execute(OkHttpClient client, Logger logger) throws SessionException {
        try (Response response = client.newCall(builder.build()).execute()) {
            byte[] body = response.body().bytes();
            logger.debug("AccedoOne", url + " -> " + response.code());
            if (response.code() / 100 != 2) {
                throw new SessionException(url + " answered " + response.code() + ": " + new String(body, charset), null);
            }
            Date date = response.headers().getDate("Date");
            return new HttpResponse(response.code(), body, date != null ? date.getTime() : System.currentTimeMillis());
        } catch (IOException e) {
            throw new SessionException(url + " failed", e);
        }
    }
}
