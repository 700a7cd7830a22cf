package common.util;

import android.content.Context;

import app.wifi.PrefsHelper;

public class AppUtils {

    /**
     * Full mode (the four-tab MainActivity) unless the "full_mode" setting is false.
     */
    public static boolean isFullMode(Context context) {
        return PrefsHelper.getInstance(context).getBoolean("full_mode", true);
    }
}
