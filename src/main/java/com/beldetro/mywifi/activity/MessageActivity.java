/*
 * Shows the message screen layout under a visible blue toolbar with a white title and a white back
 * icon; initData is empty, so it loads no data.
 */
package com.beldetro.mywifi.activity;

import android.os.Bundle;

import com.beldetro.mywifi.R;

import app.base.BaseActivity;

public class MessageActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // titleView, backButton and toolbar are inherited from BaseActivity; super.initToolbar
        // runs first so these settings apply on top of its setup.
        titleView.setText(getString(R.string.tv_my_message));
        titleView.setTextColor(getResources().getColor(R.color.white));
        backButton.setImageResource(R.mipmap.icon_back_white);
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_0379FC));
        setToolbarVisible(true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
