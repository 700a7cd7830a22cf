package app.request;

import app.tracking.ErrorTracker;

/**
 * Takes the HTTP outcome from NetRequest to its request: a 200 body to onAnswer, anything else to
 * fail with 302002.
 */
public class ResponseHandler {
    public final BaseRequest request;

    public ResponseHandler(BaseRequest request) {
        this.request = request;
    }

    public void onResponse(int httpCode, String body) {
        if (httpCode == 200) {
            request.onAnswer(body);
        } else {
            onError("HTTP " + httpCode + " " + body);
        }
    }

    public void onError(String error) {
        ErrorTracker.record(error);
        request.fail(1, 302002, "网络访问异常");
    }
}
