/*
 * Phone-number login screen with two routes. initData first tries the JVerification one-tap flow:
 * after preLogin, if the SDK is ready, it styles the one-tap page and calls loginAuth with a
 * VerifyResultListener. The activity's own layout offers the SMS route: onViewClicked validates
 * input, then either requests a code (sendVerificationCode, which starts a 60-second countdown on
 * the code button) or logs in with it. All three login calls post to the same login endpoint and
 * differ only in login_type and login_state. A response carrying a user goes through saveUser,
 * which stores the user and closes the screen.
 */
package com.beldetro.mywifi.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;

import com.beldetro.mywifi.R;
import com.beldetro.mywifi.bean.TokenBean;
import com.beldetro.mywifi.bean.UserBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import app.common.web.page.links.UrlUtils;
import app.login.support.VerifyResultListener;
import app.base.BaseActivity;
import app.network2.CallbackObserver;
import app.network2.RetrofitClient;
import app.wifi.AppInfoUtil;
import app.wifi.PrefsHelper;
import app.wifi.ToastHelper;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {
    /**
     * LoginActivity_ViewBinding fills these fields; btn_code is the TextView behind
     * R.id.button_code that the countdown disables.
     */
    public Button btnLogin;
    public TextView btn_code;
    public EditText et_phone;
    public EditText et_code;
    public CheckBox checkBox;
    /** The running countdown, disposed when the screen is destroyed. */
    public Disposable countdown;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // preLogin is given a 5000 ms timeout. Its callback ignores the result code and asks the
        // SDK directly whether it initialised and whether verification is usable here, building
        // the one-tap page only when both hold.
        JVerificationInterface.preLogin(this, 5000, (code, content) -> {
            if (JVerificationInterface.isInitSuccess() && JVerificationInterface.checkVerifyEnable(LoginActivity.this)) {

                // Extra button placed on the SDK's page offering other login methods; its 500 x
                // 120 size is in pixels, not dp.
                Button btn_more = new Button(this);
                btn_more.setText("其他登录方式 >");
                btn_more.setTextColor(Color.parseColor("#0379FC"));
                btn_more.setBackgroundResource(R.drawable.login_et);

                RelativeLayout.LayoutParams more_params = new RelativeLayout.LayoutParams(500,120);
                more_params.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
                float scale = getResources().getDisplayMetrics().density;
                // Converts 350 dp to pixels with rounding: at density 2.0 this gives 700.5,
                // truncated to 700; at density 2.75 it gives 962.5 + 0.5 = 963.
                int padTopPx = (int) (350 * scale + 0.5f);
                more_params.setMargins(0,padTopPx,0,0);
                btn_more.setLayoutParams(more_params);

                // The agreement checkbox starts unchecked, and the agreement links come from
                // UrlUtils, the same source onViewClicked uses for the user-agreement page.
                JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder()

                    //UI配置

                    .setLogoWidth(85)                               //logo宽度（单位dp）

                    .setLogoHeight(85)                              //logo高度（单位dp）

                    .setLogoImgPath("mipmap/icon_app")              //设置logo图片的资源的路径

                    .setLogoHidden(false)                           //隐藏logo

                    .setNumberColor(0xff333333)                     //设置手机号码字体颜色

                    .setLogBtnText("一键登录")                       //设置登录按钮text

                    .setNavHidden(false)                             //隐藏导航栏

                    .setAppPrivacyOne("《用户服务协议》", UrlUtils.getUserAgreementUrl(context))

                    .setAppPrivacyTwo("《隐私政策》", UrlUtils.getPrivacyPolicyUrl(context))

                    .setPrivacyText("同意", "和", "、", "并授予" + getString(R.string.app_name) + "，获取本机号码")

                    .setPrivacyTextSize(12)                          //隐私条款文本字体大小

                    .setPrivacyCheckboxSize(14)                     //隐私条款checkbox大小

                    .setPrivacyWithBookTitleMark(true)               //隐私条款书名号

                    .setAppPrivacyColor(Color.parseColor("#777777"),Color.parseColor("#0379FC"))//设置协议颜色

                    .setNavText("登录")                           //设置导航栏标题文字

                    .setNavTextColor(Color.parseColor("#000000"))   //设置导航栏标题文字颜色

                    .setNavColor(Color.parseColor("#ffffff"))       //设置导航栏背景色

                    .setNavReturnImgPath("icon_back")               //返回按钮图标

                    .setNavReturnBtnWidth(10)                       //导航栏返回按钮的宽度（单位dp）

                    .setNavReturnBtnHeight(20)                      //导航栏返回按钮的高度（单位dp）

                    .setNavReturnBtnHidden(false)                   //隐藏导航栏返回按钮

                    .setLogBtnHeight(40)                            //设置登录按钮高度（单位dp）

                    .setLogBtnImgPath("selector_17b8ff_100dp")      //登录按钮的图标

                    .setLogBtnTextColor(0xffffffff)                 //设置登录按钮文字颜色

                    .setSloganTextColor(0xff999999)                 //设置slogan文字颜色

                    .setNumFieldOffsetY(150)

                    .setSloganOffsetY(182)                          //slogan Y 偏移

                    .setSloganTextSize(12)                          //设置slogan文字大小

                    .setLogBtnOffsetY(290)                          //设置登录按钮Y偏移

                    .setNumberSize(20)                              //设置手机号码栏字体大小

                    .setSloganHidden(false)                         //隐藏标语

                    .setPrivacyState(false)                         //设置隐私条款默认勾选状态

                    .setNavTransparent(false)                       //导航栏透明

                    .setPrivacyOffsetY(30)

                    .setPrivacyOffsetX(46)

                    .setPrivacyCheckboxInCenter(true)

                    .enableHintToast(true, null)

                    .addCustomView(btn_more, true, (context, view) -> {
                    })

                    .build();
                // Applied before loginAuth so the page it opens uses this configuration.
                JVerificationInterface.setCustomUIWithConfig(uiConfig);

                // Result handling is delegated to VerifyResultListener, which is given this
                // activity.
                JVerificationInterface.loginAuth(context, new VerifyResultListener(this));
            }
        });
    }


    /**
     * Locks the code button for 60 seconds. Its styling and click handling are switched off, and
     * the original background is held in a local so the completion step can restore it. The
     * running subscription is kept in countdown so onDestroy can cancel it.
     */
    public void startCountdown(final TextView textView) {

        int count = 60;

        textView.setTextColor(Color.parseColor("#4C98FF"));

        Drawable drawable = textView.getBackground();

        textView.setBackground(null);

        textView.setClickable(false);

        textView.setEnabled(false);


        // intervalRange emits 0 through 59, one per second starting immediately, so the label
        // counts 60, 59, ... down to 1 (count - aLong). After the last tick, doOnComplete restores
        // the colour, background, text and clickability. Ticks are observed on the main thread
        // because they touch the view.
        countdown = Observable.intervalRange(0, count, 0, 1, TimeUnit.SECONDS)

                .observeOn(AndroidSchedulers.mainThread())

                .doOnNext(aLong -> textView.setText(MessageFormat.format("倒计时 {0} 秒", String.valueOf(count - aLong))))

                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        textView.setTextColor(Color.parseColor("#ffffff"));
                        textView.setBackground(drawable);
                        textView.setText("获取验证码 ");
                        textView.setClickable(true);
                        textView.setEnabled(true);

                    }
                }).subscribe();

    }


    /**
     * Writes the user's id, token, phone and nickname through PrefsHelper under fixed keys, then
     * finishes the activity; code reading these values must use the same key spellings.
     */
    public final void saveUser(UserBean userBean) {

        String nickName = userBean.getApp_user_nickname();

        String phone = userBean.getApp_user_phone();

        String token = userBean.getToken();

        String userId = userBean.getApp_user_id();

        PrefsHelper.getInstance().putString("app_user_id",userId);

        PrefsHelper.getInstance().putString("token",token);

        PrefsHelper.getInstance().putString("app_user_phone",phone);

        PrefsHelper.getInstance().putString("app_user_nickname",nickName);

        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Null when no code was ever requested; disposing stops the ticks, so the completion step
        // never touches the destroyed view.
        if (countdown != null) {
            countdown.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        // Toolbar styling is reapplied every time the screen becomes visible, after BaseActivity's
        // onStart has run.
        super.onStart();
        setToolbarVisible(true);
        titleView.setText("登录");
        titleView.setTextColor(getResources().getColor(R.color.white));
        backButton.setImageResource(R.mipmap.icon_back_white);
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_0379FC));
    }

    /**
     * Requests an SMS code by calling the login endpoint with login_type 1, login_state 0 and no
     * code; loginWithCode uses state 1 plus login_code. The countdown starts only once data comes
     * back, and messages are shown as toasts.
     */
    public void sendVerificationCode(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("app_id", "YOUR_APP_ID");//固定
        params.put("login_type", "1");//固定
        params.put("app_user_phone", phone);//手机号码
        params.put("login_state", "0");
        // The network call runs on the io scheduler and results return on the main thread, since
        // both callbacks touch views.
        RetrofitClient.getInstance().getApiService().login(params).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackObserver<TokenBean>() {
            @Override
            public void onDataLoaded(TokenBean data) {
                startCountdown(btn_code);
            }

            @Override
            public void showMessage(String message) {

                ToastHelper.showToast(context, message);
            }
        });

    }


    /**
     * Second step of the SMS route: same endpoint, login_state 1, with the user's code and the app
     * channel id. A response without a user object is ignored, leaving the screen open.
     */
    public void loginWithCode(String phone, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("app_id", "YOUR_APP_ID");//固定
        params.put("login_type", "1");//固定
        params.put("app_user_phone", phone);//手机号码
        params.put("login_state", "1");
        params.put("login_code", code);//验证码
        params.put("app_channel_id", AppInfoUtil.getChannelId(context));
        RetrofitClient.getInstance().getApiService().login(params).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackObserver<TokenBean>() {
            @Override
            public void onDataLoaded(TokenBean response) {
                if (response != null && response.getUser() != null) {
                    UserBean userInfo = response.getUser();
                    saveUser(userInfo);
                }
            }

            @Override
            public void showMessage(String message) {
                ToastHelper.showToast(context, message);
            }
        });
    }


    /**
     * One-tap route: login_type 3 with the supplied authToken plus the channel id, and no phone or
     * code. Like loginWithCode, it saves and closes only when the response carries a user.
     */
    public void loginWithToken(String authToken) {
        Map<String, String> params = new HashMap<>();
        params.put("app_id", "YOUR_APP_ID");//固定
        params.put("login_type", "3");//固定
        params.put("token", authToken);
        params.put("app_channel_id", AppInfoUtil.getChannelId(context));
        RetrofitClient.getInstance().getApiService().login(params).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackObserver<TokenBean>() {
            @Override
            public void onDataLoaded(TokenBean response) {
                if (response != null && response.getUser() != null) {
                    UserBean userInfo = response.getUser();
                    saveUser(userInfo);
                }
            }

            @Override
            public void showMessage(String message) {
                ToastHelper.showToast(context, message);
            }
        });

    }


    /**
     * Both fields are read and trimmed on every click, whichever view was tapped. Login checks, in
     * order, the agreement box, a non-empty phone, a phone of at least 11 characters, then a
     * non-empty code; the first failure shows a toast and returns. Requesting a code applies only
     * the two phone checks, without the agreement box.
     */
    public void onViewClicked(View view) {
        String phone = et_phone.getText().toString().trim();

        String code = et_code.getText().toString().trim();

        switch (view.getId()) {
            case R.id.btn_login://登录
                if (!checkBox.isChecked()) {
                    ToastHelper.showToast(context, "请勾选用户协议");
                    return;
                } else {
                    if (TextUtils.isEmpty(phone)) {
                        ToastHelper.showToast(context, "请输入手机号");
                        return;
                    }

                    // Only shorter input is rejected: 10 characters fail, 11 or 12 pass, and
                    // letters are not checked.
                    if (phone.length() < 11) {
                        ToastHelper.showToast(context, "请输入正确的手机号");
                        return;
                    }

                    if (TextUtils.isEmpty(code)) {
                        ToastHelper.showToast(context, "请输入验证码");
                        return;
                    }
                    loginWithCode(phone, code);
                }



                break;
            case R.id.button_code://获取验证码

                if (TextUtils.isEmpty(phone)) {
                    ToastHelper.showToast(context, "请输入手机号");
                    return;
                }

                if (phone.length() < 11) {
                    ToastHelper.showToast(context, "请输入正确的手机号");
                    return;
                }

                sendVerificationCode(phone);
                break;

            case R.id.tv_user_xieyi:
                WebViewActivity.launch(context, UrlUtils.getUserAgreementUrl(context), "用户协议", true);
                break;
        }

    }
}
