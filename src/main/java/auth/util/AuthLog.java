/*
 * Writes an info-level line to the Android log under the given tag, with no debug switch.
 */
package auth.util;

import android.util.Log;

public class AuthLog {
    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
