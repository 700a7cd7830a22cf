// Stand-in for Umeng's common SDK (com.umeng.commonsdk), an analytics SDK no registry serves. It
// keeps what it was told in public static fields.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static boolean logEnabled;
    public static boolean initialized;
    public static int deviceType;
    public static boolean processEvent;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context, int type, String pushSecret) {
        deviceType = type;
        initialized = true;
    }

    public static void setProcessEvent(boolean enabled) {
        processEvent = enabled;
    }
}
