/*
 * Sends one form-encoded HTTP request with retries and hands the outcome to the handler in
 * RequestParams. execute runs on the caller's thread: it bumps the stored counter, then loops over
 * attempts, each opening a fresh connection in send, reading the body with read and disconnecting.
 * cancel may come from another thread; the volatile cancelled and connection fields let it stop
 * the loop, suppress the handler call and close the connection a blocked attempt is using.
 */
package app.http;

import android.content.Context;

import app.prefs.Prefs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Sends a RequestParams as a form-encoded HTTP request and hands the answer to its handler,
 * unless cancelled first.
 */
public class NetRequest<T> {
    /**
     * Applied to both connecting and reading, so one attempt can wait up to 15 s for each of them.
     */
    public static final int TIMEOUT_MILLIS = 15000;

    public enum HttpMethod {
        POST("POST");

        public final String value;

        HttpMethod(String value) {
            this.value = value;
        }
    }

    public final Context context;
    public final RequestParams<T> requestParams;
    private volatile boolean cancelled;
    private volatile HttpURLConnection connection;

    public NetRequest(Context context, RequestParams<T> requestParams) {
        this.context = context;
        this.requestParams = requestParams;
    }

    public void execute() {
        // Each request that goes out counts toward RequestDispatcher's 10-minute throttle.
        Long count = Prefs.getLong(context, "access_limit_count");
        Prefs.putLong(context, "access_limit_count", (count == null ? 0L : count) + 1L);
        // An IOException with attempts left loops again, so retryCount 2 allows up to 3 attempts;
        // a cancel ends the loop before the next attempt.
        for (int attempt = 0; !cancelled; attempt++) {
            try {
                int code = send();
                // Codes of 400 and above deliver the body on the error stream, which can be null,
                // hence the empty-string fallback.
                InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                String body = in == null ? "" : read(in);
                if (!cancelled) {
                    requestParams.handler.onResponse(code, body);
                }
                return;
            } catch (IOException e) {
                // After the last attempt the error goes to the handler; once cancelled, the loop
                // ends without calling it.
                if (!cancelled && attempt >= requestParams.retryCount) {
                    requestParams.handler.onError(e.toString());
                    return;
                }
            } finally {
                // Runs after every attempt, whether it succeeded or failed, so no connection stays
                // open between retries.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }

    private int send() throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(requestParams.url).openConnection();
        connection = c;
        c.setRequestMethod(requestParams.method);
        c.setConnectTimeout(TIMEOUT_MILLIS);
        c.setReadTimeout(TIMEOUT_MILLIS);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        if (requestParams.headers != null) {
            for (Map.Entry<String, String> header : requestParams.headers.entrySet()) {
                c.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, Object> field : requestParams.params.entrySet()) {
            // Fields are URL-encoded in the map's iteration order; values go through
            // String.valueOf, so null is sent as "null".
            form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(field.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(String.valueOf(field.getValue()), "UTF-8"));
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        return c.getResponseCode();
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Bytes are gathered before decoding, so a UTF-8 character split across two reads
            // still decodes correctly.
            return out.toString("UTF-8");
        }
    }

    /** Stops the request: no answer is handed on, and an open connection is closed. */
    public void cancel() {
        cancelled = true;
        // Reads the volatile field once so that the null check and the disconnect act on the same
        // connection.
        HttpURLConnection c = connection;
        if (c != null) {
            c.disconnect();
        }
    }
}
