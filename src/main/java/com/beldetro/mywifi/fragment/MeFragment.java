/*
 * Builds the profile screen, whose three rows open the login, settings and about activities when
 * clicked. It keeps no state of its own and uses the context field it inherits to build each
 * intent.
 */
package com.beldetro.mywifi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.beldetro.mywifi.R;
import com.beldetro.mywifi.activity.AboutActivity;
import com.beldetro.mywifi.activity.LoginActivity;
import com.beldetro.mywifi.activity.SettingActivity;

import app.base.BaseFragment;

/**
 * 我的：登录、设置、关于的入口。
 */
public class MeFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.tv_login).setOnClickListener(v -> startActivity(new Intent(context, LoginActivity.class)));
        view.findViewById(R.id.tv_setting).setOnClickListener(v -> startActivity(new Intent(context, SettingActivity.class)));
        view.findViewById(R.id.tv_about).setOnClickListener(v -> startActivity(new Intent(context, AboutActivity.class)));
    }
}
