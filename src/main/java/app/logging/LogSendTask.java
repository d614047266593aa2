/*
 * Sends a batch of queued log entries to the server from an AsyncTask background thread and
 * reports the outcome on the main thread. sendLogs reuses the dispatcher's cached log level until
 * it expires, or else fetches it from the level endpoint. Unless the level is off, it then POSTs a
 * JSON array to the logs endpoint. Any exception is stored rather than thrown, and handleResult
 * either schedules a retry through the dispatcher's handler or removes the sent entries from the
 * pending list.
 */
package app.logging;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Pair;

import androidx.work.Logger;

import java.util.ArrayList;
import java.util.Iterator;


import kotlin.jvm.internal.Intrinsics;

import diagnostics.MaterialFunctions;

import http.HttpRequest;
import http.HttpResponse;

import okhttp3.RequestBody;

import org.json.JSONArray;

import parsing.ResponseParser;

import remote.LogLevel;

public final class LogSendTask extends AsyncTask {
    public Exception error;
    public final LogDispatcher manager;
    /**
     * The batch this task sends; on success handleResult removes exactly these entries from the
     * dispatcher's pending list.
     */
    public final ArrayList logs;

    public LogSendTask(LogDispatcher logManager, ArrayList arrayList) {
        this.manager = logManager;
        this.logs = arrayList;
    }

    public final void sendLogs() {
        LogDispatcher logDispatcher = this.manager;
        Pair<LogLevel, Long> pair = logDispatcher.cachedSession;
        RemoteLogClient remoteLogClient = logDispatcher.client;
        LogLevel logLevel;
        resolveLevel:
        {
            if (pair != null) {
                long longValue = pair.second;
                // The expiry is in server wall-clock milliseconds, and elapsedRealtime plus
                // serverTimeOffset estimates the current server time; with offset 1000000 and
                // uptime 5000 the estimate is 1005000, so an expiry of 1010000 reuses the cached
                // level without a request.
                if (longValue > SystemClock.elapsedRealtime() + remoteLogClient.serverTimeOffset) {
                    logLevel = logDispatcher.cachedSession.first;
                    break resolveLevel;
                }
            }
            HttpResponse response = remoteLogClient.createAuthorizedRequest(remoteLogClient.baseUrl + "/application/log/level").execute(remoteLogClient.httpClient, new Logger.LogcatLogger(1));
            // The cache is replaced on every fetch, so later tasks reuse this level until its own
            // expiry passes.
            logDispatcher.cachedSession = (Pair) new ResponseParser().parse(response);
            logLevel = logDispatcher.cachedSession.first;
        }
        // With level off nothing is sent, yet no error is stored, so handleResult still drops the
        // batch from the pending list.
        if (!LogLevel.off.equals(logLevel)) {
            JSONArray jSONArray = new JSONArray();
            Iterator it = this.logs.iterator();
            RequestBody requestBody = null;
            if (it.hasNext()) {
                // any queued entry ends in a NullPointerException here
                Intrinsics.checkNotNull(it.next());
                int priority = logLevel.priority;
                throw null;
            }
            MaterialFunctions.log(3, String.format("Sending out batch logs, with logLevel equals or higher \"%s\"", logLevel.name()));
            HttpRequest createAuthorizedRequest = remoteLogClient.createAuthorizedRequest(remoteLogClient.baseUrl + "/application/logs/");
            String jSONArray2 = jSONArray.toString();
            try {
                if (jSONArray2 != null && !jSONArray2.isEmpty()) {
                    byte[] bytes = jSONArray2.getBytes(createAuthorizedRequest.charset);
                    RequestBody.Companion companion = RequestBody.Companion;
                    companion.getClass();
                    Intrinsics.checkNotNullParameter(bytes, "<this>");
                    requestBody = companion.create(bytes, null);
                }
                createAuthorizedRequest.builder.method("POST", requestBody);
            } catch (Exception e) {
                MaterialFunctions.logError(e);
            }
            createAuthorizedRequest.header("Content-Type", "application/json");
            createAuthorizedRequest.execute(remoteLogClient.httpClient, new Logger.LogcatLogger(1));
        }
    }

    public final Object runInBackground(Object[] params) {
        try {
            sendLogs();
        } catch (Exception e) {
            try {
                // Keeping the exception lets handleResult, which runs on the main thread, choose
                // between a retry and removing the batch.
                this.error = e;
            } catch (ClassCastException e1) {
                throw new RuntimeException(e);
            }
        }
        return null;
    }

    public final void handleResult(Object result) {
        Exception exc = this.error;
        LogDispatcher logDispatcher = this.manager;
        if (exc != null) {
            MaterialFunctions.logError(exc);
            Handler handler = logDispatcher.handler;
            // Posts message 1 to the dispatcher's main-looper handler after 180000 ms, three
            // minutes, and leaves the batch in the pending list.
            handler.sendMessageDelayed(Message.obtain(handler, 1), 180000L);
        } else {
            logDispatcher.pendingLogs.removeAll(this.logs);
        }
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] params) {
        runInBackground(params);
        return null;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object result) {
        handleResult(result);
    }
}
