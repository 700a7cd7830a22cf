package app.tracking;

import app.codec.AesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The current request's id and the errors met while serving it.
 */
public class ErrorTracker {
    public static ErrorTracker instance;

    public String requestId;

    public ErrorInfo errorInfo = new ErrorInfo();

    public static class ErrorInfo {
        public List<String> allErrors = new ArrayList<>();
    }

    /** Starts tracking a new request: a fresh id and no errors. */
    public static void init() {
        ErrorTracker tracker = new ErrorTracker();
        tracker.requestId = AesUtil.randomString(20);
        instance = tracker;
    }

    public static ErrorTracker getInstance() {
        if (instance == null) {
            init();
        }
        return instance;
    }

    public static void record(String error) {
        getInstance().errorInfo.allErrors.add(error);
    }
}
