/*
 * Clickable span over the user-agreement title; a tap opens WebViewActivity with the agreement URL
 * from UrlUtils.
 */
package app.privacy;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.beldetro.mywifi.activity.WebViewActivity;

import app.common.web.page.links.UrlUtils;

public class UserAgreementSpan extends ClickableSpan {

    public final PrivacyDialog dialog;

    public UserAgreementSpan(PrivacyDialog dialog) {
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
        WebViewActivity.launch(dialog.context, UrlUtils.getUserAgreementUrl(dialog.context), "用户协议", true);
    }
}
