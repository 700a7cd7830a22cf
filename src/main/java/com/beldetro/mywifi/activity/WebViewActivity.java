package com.beldetro.mywifi.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.beldetro.mywifi.R;
import com.beldetro.mywifi.customview.CustomWebView;

import app.base.BaseActivity;

public class WebViewActivity extends BaseActivity {

    public CustomWebView web;

    public String title;
    public boolean showTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // With showTitle false, the toolbar is left as the base class set it up.
        if (showTitle) {
            titleView.setText(title);
            titleView.setTextColor(getResources().getColor(R.color.white));
            backButton.setImageResource(R.mipmap.icon_back_white);
            toolbar.setBackgroundColor(getResources().getColor(R.color.color_0379FC));
            setToolbarVisible(true);
        }
    }

    @Override
    public void initData(final Bundle savedInstanceState) {
        String stringExtraUrl = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // A missing showTitle extra defaults to true, so the toolbar shows unless a caller passes
        // false.
        showTitle = getIntent().getBooleanExtra("showTitle", true);
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.app_name);
        }
        // An empty or absent URL loads nothing, and the web view stays blank.
        if (!TextUtils.isEmpty(stringExtraUrl)) {
            if (!stringExtraUrl.startsWith("http")) {
                stringExtraUrl = "https://" + stringExtraUrl;
            }
            web.loadUrl(stringExtraUrl);
        }
    }

    /**
     * Wraps the three values into the extras that initData reads; the context passed must be able
     * to start an activity.
     */
    public static void launch(Context context,String url,String title,boolean showTitle){
        Intent intent = new Intent(context,WebViewActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("title",title);
        intent.putExtra("showTitle",showTitle);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        if (web != null) {
            web.removeAllViews();
            web.destroy();
        }
        super.onDestroy();
    }
}
