/*
 * Builds HTTP requests for the remote logging service and adds a session id header to those that
 * need authorization. When the cache is missing or expired, getSessionId fetches a session from
 * the session endpoint. It records the server clock offset from the response and caches the
 * returned id with its expiry. A ConditionVariable is closed during the fetch and reopened in a
 * finally block, so other callers wait until the fetch ends.
 */
package app.logging;

import android.net.Uri;
import android.os.ConditionVariable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import androidx.work.Logger;

import app.config.ServiceUrls;

import java.util.concurrent.TimeUnit;

import base.ResultKt;

import http.HttpRequest;
import http.HttpResponse;

import json.JsonPairParser;

import okhttp3.OkHttpClient;

import remote.SessionException;

import session.SessionProvider;

public final class RemoteLogClient extends ResultKt implements SessionProvider {
    public final String applicationKey;
    public final String baseUrl;
    public final String userId;
    public Pair<String, Long> sessionCache;
    public final ConditionVariable sessionLock;
    public OkHttpClient httpClient;
    /**
     * Starts as wall clock minus uptime, so elapsedRealtime plus this offset approximates the
     * current time in milliseconds; each session fetch replaces it using the server's clock.
     */
    public long serverTimeOffset = System.currentTimeMillis() - SystemClock.elapsedRealtime();

    public RemoteLogClient(String str, String str2) {
        super(0);
        // The base URL comes from ServiceUrls. The arguments set only the application key and user id.
        this.baseUrl = ServiceUrls.INSTANCE.getCms();
        this.sessionLock = new ConditionVariable(true);
        new LogDispatcher(this);
        this.applicationKey = str;
        this.userId = str2;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Connections give up after 5 seconds and reads after 10 seconds.
        builder.connectTimeout(5000L, timeUnit);
        builder.readTimeout(10000L, timeUnit);
        this.httpClient = new OkHttpClient(builder);
    }

    public static HttpRequest createRequest(String str) {
        Uri parse = Uri.parse(str);
        if (!TextUtils.isEmpty((CharSequence) null)) {
            parse = parse.buildUpon().appendQueryParameter("gid", null).build();
        }
        return new HttpRequest(parse.toString());
    }

    /**
     * Each call may block on a network session fetch before the request is returned.
     */
    public final HttpRequest createAuthorizedRequest(String str) {
        HttpRequest createRequest = createRequest(str);
        createRequest.header("X-Session", getSessionId());
        return createRequest;
    }

    public final synchronized String getSessionId() {
        try {
            this.sessionLock.block();
            Pair<String, Long> pair = this.sessionCache;
            // An absent cache, or an expiry at or before the estimated current time, triggers a
            // fresh session request.
            if (pair == null || pair.second.longValue() <= SystemClock.elapsedRealtime() + this.serverTimeOffset) {
                this.sessionLock.close();
                try {
                    if (false) {
                        throw (SessionException) null;
                    }
                    HttpRequest createRequest = createRequest(this.baseUrl + "/session");
                    createRequest.header("X-Application-Key", this.applicationKey);
                    createRequest.header("X-User-Id", this.userId);
                    HttpResponse execute = createRequest.execute(this.httpClient, new Logger.LogcatLogger(1));
                    // Example: a server time of 900000 at uptime 40000 sets the offset to 860000,
                    // and later expiry checks use that offset.
                    this.serverTimeOffset = execute.getServerTime() - SystemClock.elapsedRealtime();
                    this.sessionCache = (Pair) new JsonPairParser().parse(execute);
                } catch (SessionException e) {
                    throw e;
                } finally {
                    // Reopening in finally keeps waiting callers from blocking forever when the
                    // fetch throws.
                    this.sessionLock.open();
                }
            }
            return this.sessionCache.first;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
