/*
 * Builds a signing string from the API key, the path and the sorted parameters, and returns its
 * digest. Entries are appended as key=value& in TreeMap key order, and the trailing & is dropped.
 * Null, empty and "null" values are skipped, as are the keys sign and file and any key starting
 * with an underscore. For example, key K, path /p and {a=1, b=} give "K/p?a=1" before digesting.
 * Any exception is logged and yields null.
 */
package app.signing;

import app.base.BaseSigner;
import app.codec.Digest;
import app.core.util.log.Logger;
import app.settings.SdkConfig;

import java.util.Map;
import java.util.TreeMap;

public class ParamSigner extends BaseSigner {
    public static boolean debug = SdkConfig.debug;

    public static String buildSignedUrl(String apiKey, String path, TreeMap<String, Object> params) {
        try {
            StringBuffer sb = new StringBuffer();
            sb.append(apiKey);
            sb.append(path);
            sb.append('?');
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = "" + entry.getValue();
                if (entry.getValue() != null && value.length() > 0 && !"null".equals(value) && !"sign".equals(key) && !key.startsWith("_") && !"file".equals(key)) {
                    sb.append(key);
                    sb.append('=');
                    sb.append(entry.getValue());
                    sb.append('&');
                }
            }
            if (sb.charAt(sb.length() - 1) == '&') {
                sb.deleteCharAt(sb.length() - 1);
            }
            return Digest.digest(sb.toString());
        } catch (Exception e) {
            Logger.log("ParamSigner", e.getMessage(), debug);
            return null;
        }
    }
}
