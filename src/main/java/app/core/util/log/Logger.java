package app.core.util.log;

import android.util.Log;

public class Logger {
    /** Logs an error line when debug is on. */
    public static void log(String tag, String msg, Boolean debug) {
        if (debug != null && debug) {
            Log.e(tag, msg);
        }
    }

    /** Logs a debug line when debug is on. */
    public static void logDebug(String tag, String msg, Boolean debug) {
        if (debug != null && debug) {
            Log.d(tag, msg);
        }
    }

    public static Boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static Boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }
}
