package app.settings;

/**
 * Per-request options handed to a BaseRequest; the pre-login request sets none.
 */
public class RequestOptions {
}
