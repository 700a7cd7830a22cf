/*
 * Stores and reads one string per operator and service type in the private "sdk_cache"
 * preferences, keyed as operator + "_" + serviceType; each put replaces the earlier entry for that
 * key.
 */
package app.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Answers of the pre-login request per operator and service type, stored as "result-requestId".
 */
public class CacheHelper {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("sdk_cache", Context.MODE_PRIVATE);
    }

    /**
     * Returns null when nothing was stored for the pair; for example, operator "CUCC" with service
     * type 2 reads the key "CUCC_2".
     */
    public static String get(Context context, int serviceType, String operator) {
        return prefs(context).getString(operator + "_" + serviceType, null);
    }

    public static void put(Context context, int serviceType, String operator, String entry) {
        prefs(context).edit().putString(operator + "_" + serviceType, entry).apply();
    }
}
