/*
 * Shows the app's about screen. The toolbar is styled white on blue, and initData writes the
 * version name into tv_bb. Tapping one of three rows copies that row's displayed text to the
 * clipboard and shows a toast. AboutActivity_ViewBinding fills the TextView fields and routes four
 * clickable views to onViewClicked, so binding has to happen before initData reads tv_bb.
 */
package com.beldetro.mywifi.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.beldetro.mywifi.R;

import app.base.BaseActivity;
import app.wifi.AppInfoUtil;
import app.wifi.ToastHelper;

import java.text.MessageFormat;

/**
 * 关于activity
 */
public class AboutActivity extends BaseActivity {
    public TextView tv_bb;
    public TextView tv_cooperation;
    public TextView tv_vx;
    public TextView tv_website;
    public ClipboardManager clipboardManager;
    public ClipData clipData;
    @Override
    public int getLayoutId() {
        return R.layout.activity_about_review;
    }


    @Override
    public void initToolbar() {
        super.initToolbar();
        titleView.setText(getString(R.string.tv_about));
        titleView.setTextColor(getResources().getColor(R.color.white));
        backButton.setImageResource(R.mipmap.icon_back_white);
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_0379FC));
        setToolbarVisible(true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The version line reads "V " followed by whatever AppInfoUtil reports; tv_bb must already
        // be bound here or this throws a NullPointerException.
        tv_bb.setText(MessageFormat.format("V {0}",  AppInfoUtil.getVersionName(context)));
        // Kept in a field because onViewClicked reuses it; a copy click that arrives before this
        // runs would dereference null.
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    }


    /**
     * Each copy case replaces the clipboard's primary clip with a plain-text clip labelled "simple
     * text" that holds the row's current text. button_ok only shows a toast and performs no check.
     */
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.rl_service:
                clipData = ClipData.newPlainText("simple text", tv_vx.getText().toString());
                clipboardManager.setPrimaryClip(clipData);
                ToastHelper.showToast(context, "微信号已复制剪切板");
                break;
            case R.id.rl_website:
                clipData = ClipData.newPlainText("simple text", tv_website.getText().toString());
                clipboardManager.setPrimaryClip(clipData);
                ToastHelper.showToast(context, "官方网站已复制剪切板");
                break;
            case R.id.rl_cooperation:
                clipData = ClipData.newPlainText("simple text", tv_cooperation.getText().toString());
                clipboardManager.setPrimaryClip(clipData);
                ToastHelper.showToast(context, "邮箱已复制剪切板");
                break;
            case R.id.button_ok:
                ToastHelper.showToast(context, "已经是最新版本");
                break;
        }
    }
}
