/*
 * Clickable span over the privacy-policy title; a tap opens WebViewActivity with the policy URL
 * from UrlUtils.
 */
package app.privacy;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.beldetro.mywifi.activity.WebViewActivity;

import app.common.web.page.links.UrlUtils;

public class PrivacyPolicySpan extends ClickableSpan {

    public final PrivacyDialog dialog;

    public PrivacyPolicySpan(PrivacyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Skipping super drops the default link styling; color comes from the dialog's separate
        // color span.
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        WebViewActivity.launch(dialog.context, UrlUtils.getPrivacyPolicyUrl(dialog.context), "隐私协议", true);
    }
}
