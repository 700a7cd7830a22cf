/*
 * Reads the user agreement and privacy policy page URLs from string resources, so each call
 * follows the app's current resource configuration.
 */
package app.common.web.page.links;

import android.content.Context;

import com.beldetro.mywifi.R;

/**
 * The agreement pages' URLs, shipped as string resources.
 */
public class UrlUtils {

    public static String getUserAgreementUrl(Context context) {
        return context.getString(R.string.user_agreement_url);
    }

    public static String getPrivacyPolicyUrl(Context context) {
        return context.getString(R.string.privacy_policy_url);
    }
}
