// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf isn't served): only the
// member the app calls. The real instrument() wraps the connection to time the request; here the
// connection is handed back as it is, so the request itself runs unchanged.
package com.google.firebase.perf.network;

import java.io.IOException;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {}

    public static Object instrument(Object connection) throws IOException {
        return connection;
    }
}
