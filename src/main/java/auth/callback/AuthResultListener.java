package auth.callback;

import org.json.JSONObject;

import auth.AuthConfig;

/**
 * Unlike TokenListener, gets the code as a String, plus the request type and config.
 */
public interface AuthResultListener {
    /**
     * Common authentication callback.
     *
     * @param type   request type, e.g. preGetMobile
     * @param code   result code
     * @param result result details
     */
    void onAuthResult(String type, String code, AuthConfig config, JSONObject result);
}
