/*
 * Holds process-wide static settings, notably the public key used by request encryption and
 * response decryption, plus a lazily created shared instance.
 */
package app.config;

import android.content.Context;

public class AppConfig {
    public static AppConfig instance;
    public static String publicKey;
    public static String extra;

    public static AppConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (AppConfig.class) {
                instance = new AppConfig();
            }
        }
        return instance;
    }
}
