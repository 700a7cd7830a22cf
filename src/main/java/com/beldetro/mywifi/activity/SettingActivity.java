/*
 * Shows the settings screen: a styled toolbar, the current cache size, and taps that onViewClicked
 * routes to the message or feedback screen, the privacy page, or a confirm popup for clearing the
 * cache or logging out. Both popups get a new SettingCacheCleaner built on this activity as their
 * callback. logout builds its request from the stored phone and user id, and on either reply it
 * blanks the four stored login keys. The view fields are assigned by SettingActivity_ViewBinding,
 * which also wires every tap to onViewClicked.
 */
package com.beldetro.mywifi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldetro.mywifi.R;
import com.beldetro.mywifi.bean.TokenBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.base.BaseActivity;
import app.login.support.SettingCacheCleaner;
import app.network2.CallbackObserver;
import app.privacy.ConfirmPopup;
import app.network2.RetrofitClient;
import app.wifi.PrefsHelper;
import app.common.web.page.links.UrlUtils;
import common.cache.CacheUtils;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseActivity {


    public TextView tvMessage;
    public RelativeLayout rlClear;
    public TextView tvFeedback;
    public TextView tvCache;

    /**
     * Holds the last popup opened from onViewClicked; each clear or logout tap replaces it with a
     * new instance.
     */
    public ConfirmPopup confirmDialog;


    /**
     * Routes taps by view id. The clear, logout and privacy branches act on their own and return early.
     * Only the message and feedback branches set an intent and fall through to startActivity. Any
     * other id reaches default and returns.
     */
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_message:
                intent = new Intent(context, MessageActivity.class);
                break;
            case R.id.rl_clear:
                //弹出确认提示框
                confirmDialog = new ConfirmPopup(this,"确定要清楚缓存数据吗?",1);
                confirmDialog.callback = new SettingCacheCleaner(this);
                return;
            case R.id.tv_feedback:
                intent = new Intent(context, FeedbackActivity.class);
                break;
            case R.id.tv_logout:
            // Two view ids share this branch, so either view opens the same logout popup.
            case R.id.tv_out:
                confirmDialog = new ConfirmPopup(this,"确定要退出登录吗?",3);
                confirmDialog.callback = new SettingCacheCleaner(this);
                return;
            case R.id.tv_xy:
                // Passing true makes WebViewActivity show its toolbar with this title instead of
                // leaving it as set up by the base class.
                WebViewActivity.launch(context,UrlUtils.getPrivacyPolicyUrl(context),"隐私政策",true);
                return;
            default:
                return;
        }
        startActivity(intent);
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_setup;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        titleView.setText(getString(R.string.tv_setting));
        titleView.setTextColor(getResources().getColor(R.color.white));
        backButton.setImageResource(R.mipmap.icon_back_white);
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_0379FC));
        setToolbarVisible(true);
    }

    @Override
    public void initData(final Bundle savedInstanceState) {
        try {
            // getCacheSize may throw; the exception is only printed, and the label keeps whatever
            // text it already had.
            tvCache.setText(CacheUtils.getCacheSize(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Always sends app_id 19 and adds each identifier only when it is non-empty. For example, a
     * stored phone with an empty user id gives a map with the keys app_id and app_user_phone only.
     * The request runs on the io scheduler and its callbacks on the main thread.
     */
    public void logout(){
        String phone = PrefsHelper.getInstance().getString("app_user_phone", "");
        String appUserId = PrefsHelper.getInstance().getString("app_user_id", "");

        Map<String,String> map = new HashMap<>();
        map.put("app_id", "19");
        if(!TextUtils.isEmpty(phone)){
            map.put("app_user_phone", phone);
        }
        if(!TextUtils.isEmpty(appUserId)){
            map.put("app_user_id", appUserId);
        }
        RetrofitClient.getInstance().getApiService().logout(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<TokenBean>() {
                    @Override
                    public void onDataLoaded(TokenBean data) {
                        // Writes null to the id, token, phone and nickname keys to drop the stored
                        // login.
                        PrefsHelper.getInstance().putString("app_user_id", null);
                        PrefsHelper.getInstance().putString("token", null);
                        PrefsHelper.getInstance().putString("app_user_phone", null);
                        PrefsHelper.getInstance().putString("app_user_nickname", null);
                    }

                    @Override
                    public void showMessage(String msg) {
                        // Does the same clearing when a message comes back instead of data, so the
                        // local login is dropped whichever callback runs.
                        PrefsHelper.getInstance().putString("app_user_id", null);
                        PrefsHelper.getInstance().putString("token", null);
                        PrefsHelper.getInstance().putString("app_user_phone", null);
                        PrefsHelper.getInstance().putString("app_user_nickname", null);
                    }
                });
    }
}
