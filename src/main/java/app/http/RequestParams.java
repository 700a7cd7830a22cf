package app.http;

import app.request.ResponseHandler;

import java.util.Map;

/**
 * What NetRequest sends and where its outcome goes.
 */
public class RequestParams<T> {
    public String method = NetRequest.HttpMethod.POST.value;
    public String url;
    public ResponseHandler handler;
    /** Further attempts after a network error. */
    public int retryCount;
    /** Form fields of the body. */
    public Map<String, Object> params;
    /** Files to upload; none are sent by the pre-login request, and NetRequest sends none. */
    public Map<String, Object> files;
    public Map<String, String> headers;
}
