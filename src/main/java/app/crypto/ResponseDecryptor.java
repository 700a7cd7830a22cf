/*
 * Decrypts a JSON response envelope. The RSA-wrapped key in aesKey is unwrapped with the
 * configured public key, and the data field is then AES-decrypted with the key and IV that come
 * out of it. Any failure is recorded in the error tracker and logged, and null is returned.
 */
package app.crypto;

import app.codec.AesUtil;
import app.config.AppConfig;
import app.core.util.log.Logger;
import app.keys.KeyUtil;
import app.settings.SdkConfig;
import app.tracking.ErrorTracker;


import org.json.JSONObject;

public class ResponseDecryptor {
    public static final String TAG;
    public static Boolean debug;

    static {
        TAG = ResponseDecryptor.class.getSimpleName();
        debug = SdkConfig.debug;
    }

    public static String decrypt(String str) {
        try {
            JSONObject json = new JSONObject(str);
            String encryptedKey = json.optString("aesKey");
            String data = json.optString("data");
            // The decrypted key holds the AES key (first 16 chars) followed by the IV
            String key = KeyUtil.decryptKey(encryptedKey, AppConfig.publicKey);
            // An unwrapped key shorter than 16 characters makes substring throw, and the catch
            // below turns that into a null result.
            return AesUtil.decrypt(data, key.substring(0, 16), key.substring(16));
        } catch (Throwable throwable) {
            // Recording has its own guard, so a tracker that is not ready cannot stop the logging
            // and the null return.
            try {
                ErrorTracker.instance.errorInfo.allErrors.add(throwable.toString());
            } catch (Throwable unused) {
            }
            Logger.log(TAG, "SDK解密异常：" + throwable, debug);
            return null;
        }
    }
}
