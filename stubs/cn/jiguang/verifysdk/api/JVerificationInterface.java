// Stand-in for the JiGuang one-tap login SDK (JVerification), which no registry serves. One-tap
// is available once init has run and while the device reports a ready SIM card; loginAuth then
// answers 6000 with TOKEN, the token that the sign-in server stand-in takes for PHONE
// (login_type 3). State is kept in public static fields.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.telephony.TelephonyManager;

public class JVerificationInterface {
    /** The one-tap login token handed to loginAuth's listener. */
    public static final String TOKEN = "jverify-stand-in-token";
    /** The phone number that TOKEN signs in. */
    public static final String PHONE = "13800138000";

    public static boolean debugMode;
    public static boolean initSuccess;
    public static boolean preLoginCached;
    public static JVerifyUIConfig uiConfig;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context, int timeout, RequestCallback<String> callback) {
        initSuccess = true;
        callback.onResult(8000, "init success");
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static boolean checkVerifyEnable(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager != null && manager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        preLoginCached = initSuccess && checkVerifyEnable(context);
        listener.onResult(preLoginCached ? 7000 : 7001, preLoginCached ? "pre login success" : "pre login failed");
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    public static void loginAuth(Context context, VerifyListener listener) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (initSuccess && checkVerifyEnable(context)) {
            listener.onResult(6000, TOKEN, manager.getSimOperatorName());
        } else {
            listener.onResult(6001, "fetch loginToken failed", null);
        }
    }

    public static void clearPreLoginCache() {
        preLoginCached = false;
    }
}
