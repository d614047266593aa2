/*
 * Turns a failed HTTP response into a readable message. readErrorBody builds the text from the
 * URL, the status code and the error stream, and close disconnects the connection.
 */
package app.http;

import logging.Logger;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class HttpResponseReader implements Closeable {
    public final HttpURLConnection connection;

    public HttpResponseReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    // Returns null for a 2xx response, otherwise a message with the error body.
    public final String readErrorBody() {
        boolean successful;
        final HttpURLConnection connection = this.connection;
        try {
            // Integer division groups codes by hundreds: 204 / 100 = 2 counts as success, while
            // 404 / 100 = 4 and 500 / 100 = 5 do not. An IOException here is treated as failure.
            successful = connection.getResponseCode() / 100 == 2;
        } catch (IOException e) {
            successful = false;
        }
        if (!successful) {
            try {
                StringBuilder sb;
                sb = new StringBuilder();
                sb.append("Unable to fetch ");
                sb.append(connection.getURL());
                sb.append(". Failed with ");
                // getResponseCode is called a second time here. If it throws, the outer catch logs
                // the exception and returns its message instead.
                sb.append(connection.getResponseCode());
                sb.append("\n");
                final InputStream errorStream = connection.getErrorStream();
                if (errorStream == null) {
                    // With no error body, the message is only the header line, ending in a
                    // newline.
                    return sb.toString();
                }
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(errorStream));
                try {
                    final StringBuilder errorBody = new StringBuilder();
                    // readLine strips line endings, so each line is re-appended with a single \n;
                    // the body keeps its line count but not its original terminators.
                    while (true) {
                        final String line = bufferedReader.readLine();
                        if (line == null) {
                            break;
                        }
                        errorBody.append(line);
                        errorBody.append('\n');
                    }
                    try {
                        bufferedReader.close();
                    } catch (Exception e) {
                    }
                    return sb.append((Object) errorBody.toString()).toString();
                } catch (Throwable all) {
                    try {
                        bufferedReader.close();
                    } catch (Exception e) {
                    }
                    throw all;
                }
            } catch (IOException e) {
                Logger.error("get error failed ", e);
                return e.getMessage();
            }
        }
        return null;
    }

    @Override
    public final void close() {
        this.connection.disconnect();
    }
}
