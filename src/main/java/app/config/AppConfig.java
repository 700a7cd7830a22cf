package app.config;

import android.content.Context;

import app.settings.SdkConfig;

public class AppConfig {
    public static AppConfig instance;
    public static String publicKey;
    public static String extra;

    static {
        boolean debug = SdkConfig.debug;
    }

    /**
     * Creates the shared instance on the first call and returns that instance afterwards.
     */
    public static AppConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (AppConfig.class) {
                instance = new AppConfig();
            }
        }
        return instance;
    }
}
