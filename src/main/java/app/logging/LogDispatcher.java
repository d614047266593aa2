/*
 * Holds state that LogSendTask shares: a cached log level with its expiry time, a synchronized
 * pending-entry list, a main-looper Handler for delayed retries, and the request client.
 */
package app.logging;

import android.os.Looper;
import android.os.Handler;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import base.ResultKt;

import remote.LogLevel;

public final class LogDispatcher extends ResultKt {
    public Pair<LogLevel, Long> cachedSession;
    public final List pendingLogs = Collections.synchronizedList(new ArrayList());
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final RemoteLogClient client;

    public LogDispatcher(RemoteLogClient remoteLogClient) {
        super(0);
        this.client = remoteLogClient;
    }
}
