/*
 * Binds LoginActivity's views by id. The login and code buttons are found once, cast into the
 * btnLogin and btn_code fields and given click listeners. The phone, code and checkbox fields are
 * plain lookups, and the agreement text only gets a listener. Every listener forwards to
 * onViewClicked, which branches on the view id.
 */
package com.beldetro.mywifi.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetro.mywifi.R;

public class LoginActivity_ViewBinding implements Unbinder {
    @Override
    public void unbind() {

    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {

        View view;
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");//登录
        // castView throws if the view is not a Button; the same found view then receives the
        // listener, so the field and the click target are one object.
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_code, "field 'btn_code' and method 'onViewClicked'");//验证码

        // Typed as TextView, so the layout may use any TextView subclass here; startCountdown
        // restyles this view.
        target.btn_code = Utils.castView(view, R.id.button_code, "field 'btn_code'", TextView.class);

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.check, "field 'checkBox'", CheckBox.class);


        view = Utils.findRequiredView(source, R.id.tv_user_xieyi, "method 'onViewClicked'");//用户协议

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }
}
