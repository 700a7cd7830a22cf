package auth.callback;

import org.json.JSONException;
import org.json.JSONObject;

import auth.AuthConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers auth requests; a timed-out request gets the timeout result once, and only while its
 * listener has had no answer.
 */
public class AuthManager {
    public static final int TIMEOUT_CODE = 200023;

    /** Request timeout in milliseconds. */
    public long timeout = 8000;

    /** Listeners of timed-out requests, waiting for reportTimeout. */
    public final Map<AuthConfig, TokenListener> timedOut = new HashMap<>();

    /**
     * True for the first timeout of a request whose listener has had no answer; from then on the
     * request counts as answered.
     */
    public synchronized boolean shouldReportTimeout(AuthConfig config, String appId, String appKey, String method, int authType, TokenListener listener) {
        if (config.answered) {
            return false;
        }
        config.answered = true;
        timedOut.put(config, listener);
        return true;
    }

    /**
     * Hands the timed-out request's listener the timeout result.
     */
    public void reportTimeout(String authType, AuthConfig config) {
        TokenListener listener;
        synchronized (this) {
            listener = timedOut.remove(config);
        }
        if (listener == null) {
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", String.valueOf(TIMEOUT_CODE));
            result.put("desc", "请求超时");
            result.put("authType", authType);
        } catch (JSONException e) {
            // put only fails for a null key or a non-finite number.
        }
        listener.onGetTokenComplete(TIMEOUT_CODE, result);
    }
}
