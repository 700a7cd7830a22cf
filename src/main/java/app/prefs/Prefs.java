package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own stored values (request throttle window and counter).
 */
public class Prefs {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("sdk_prefs", Context.MODE_PRIVATE);
    }

    /** The stored value, or null when absent. */
    public static Long getLong(Context context, String key) {
        SharedPreferences sp = prefs(context);
        return sp.contains(key) ? Long.valueOf(sp.getLong(key, 0L)) : null;
    }

    public static void putLong(Context context, String key, Long value) {
        prefs(context).edit().putLong(key, value).apply();
    }
}
