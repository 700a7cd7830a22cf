package auth.callback;

import org.json.JSONObject;

/**
 * Receives a token request's outcome as an int code plus JSON details.
 */
public interface TokenListener {
    /**
     * @param code   result code
     * @param result result details
     */
    void onGetTokenComplete(int code, JSONObject result);
}
