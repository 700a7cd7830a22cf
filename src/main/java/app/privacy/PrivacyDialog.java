/*
 * Builds the first-run privacy consent dialog: it fills a welcome line with the app name, renders
 * the consent text with two colored clickable agreement titles that open web pages, and sizes the
 * window to 80% of screen width. Refusing dismisses it and finishes the host activity; agreeing
 * stores the consent flag, starts analytics and the verify SDK, then asks for the host activity's
 * permissions. Both button paths need listener set to a PrivacyActivity.DialogCallback.
 */
package app.privacy;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.wifi.PrefsHelper;

import com.beldetro.mywifi.R;
import com.beldetro.mywifi.activity.PrivacyActivity;
import com.beldetro.mywifi.base.BaseApplication;

/**
 * 隐私弹窗
 */
public class PrivacyDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept for inflating views, resolving colors and strings, and for the spans, which launch
     * their web pages from it.
     */
    public Context context;
    public TextView contentText, noButton;
    public Button yesButton;
    public TextView welcomeText;

    public PrivacyListener listener;

    public PrivacyDialog(Context context) {
        super(context, R.style.PrivacyDialog);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = View.inflate(context, R.layout.dialog_privacy, null);
        setContentView(view);

        welcomeText = view.findViewById(R.id.privacy_welcome);
        noButton = view.findViewById(R.id.privacy_no);
        contentText = view.findViewById(R.id.privacy_content);
        yesButton = view.findViewById(R.id.privacy_yes);
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        // LinkMovementMethod is what routes taps to the ClickableSpans; it is set last so it is
        // the one in effect.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the background flash when a span is pressed.
        contentText.setHighlightColor(ContextCompat.getColor(context, android.R.color.transparent));

        welcomeText.setText(String.format("欢迎使用%s！", context.getString(R.string.app_name)));

        // 指定需要点击的字符的起始和结束位置
        String text = "感谢您选择我们！我们非常重视您的个人信息与隐私保护。为了更好的保障您的个人全因，在使用我们的产品前，请务必谨慎阅读《用户服务协议》与《用户隐私协议》内的所有条款，尤其是：" +
                "\n1、我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款；" +
                "\n2、约定我们的限制责任、免责条款；" +
                "\n3、其他以颜色或加粗进行标识的重要条款。" +
                "\n如您同意以上协议内容，请点击“同意并继续”，开始使用我们的产品和服务！";

        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(text);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_0379FC));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_0379FC));
        ClickableSpan userAgreementSpan = new UserAgreementSpan(this);
        ClickableSpan privacyPolicySpan = new PrivacyPolicySpan(this);
        // Offsets are character indexes into text: the prefix before the first 《 is 57 characters,
        // so 《用户服务协议》 covers 57 to 65 (end exclusive), 与 sits at 65, and 《用户隐私协议》 covers 66 to 74.
        // Any edit to the text before or inside these titles must update all four setSpan calls.
        spanBuilder.setSpan(foregroundColorSpan1, 57, 65, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanBuilder.setSpan(foregroundColorSpan2, 66, 74, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanBuilder.setSpan(userAgreementSpan, 57, 65, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanBuilder.setSpan(privacyPolicySpan, 66, 74, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        contentText.setText(spanBuilder);

        noButton.setOnClickListener(this);
        yesButton.setOnClickListener(this);

        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // For example a 1080-pixel-wide screen gives a dialog 864 pixels wide.
        attributes.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(attributes);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.privacy_no:
                // With no listener the tap is ignored and the dialog stays open.
                if (listener != null) {
                    PrivacyActivity.DialogCallback refuseCallback = (PrivacyActivity.DialogCallback) listener;
                    refuseCallback.dialog.dismiss();
                    refuseCallback.activity.finish();
                }
                break;
            case R.id.privacy_yes:
                if (listener != null) {
                    // 记录已同意隐私协议，然后申请权限
                    PrivacyActivity.DialogCallback agreeCallback = (PrivacyActivity.DialogCallback) listener;
                    agreeCallback.dialog.dismiss();
                    // Stored before the permission request, so consent is recorded whatever the
                    // user then answers to the permission prompt.
                    PrefsHelper.getInstance(agreeCallback.activity).putBoolean("has_privacy_permission", true);
                    BaseApplication.initAnalytics();
                    PrivacyActivity.initVerifySdk(agreeCallback.activity);
                    PrivacyActivity activity = agreeCallback.activity;
                    // Request code 101 identifies this request in the activity's permission result
                    // callback.
                    ActivityCompat.requestPermissions(activity, activity.permissions, 101);
                }
                break;
        }
    }

    public interface PrivacyListener {
    }
}
