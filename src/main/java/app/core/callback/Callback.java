package app.core.callback;

/**
 * Receives the outcome of a request; RequestDispatcher calls one of the two at most once.
 */
public interface Callback<T> {
    void onSuccess(int resultCode, String msg, int statusCode, T result, String requestId);

    void onFailed(int resultCode, int statusCode, String msg, String requestId);
}
