/*
 * Collects feedback text and a phone number. The submit button, wired by
 * FeedbackActivity_ViewBinding to onViewClicked, checks both fields; when they pass it clears them
 * and shows a toast.
 */
package com.beldetro.mywifi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.beldetro.mywifi.R;

import app.base.BaseActivity;
import app.wifi.ToastHelper;

public class FeedbackActivity extends BaseActivity {

    public EditText etContent;

    public EditText etPhone;


    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        titleView.setText(R.string.tv_feedback);
        titleView.setTextColor(getResources().getColor(R.color.white));
        backButton.setImageResource(R.mipmap.icon_back_white);
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_0379FC));
        setToolbarVisible(true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_sub:

                // Content is rejected only when completely empty, so whitespace-only text passes.
                if (etContent.getText().toString().equals("")) {
                    ToastHelper.showToast(context, "请先输入内容");
                } else {
                    // The phone must be exactly 11 characters long, with no digit check:
                    // "12345678901" passes, while a 10- or 12-character entry shows the error
                    // toast.
                    if (etPhone.getText().toString().length() == 11) {
                        onSubmitSuccess();
                    } else {
                        ToastHelper.showToast(context, "请先写正确手机号");
                    }

                }

                break;
        }
    }

    /**
     * Clears both inputs and confirms with a toast; in this class it is reached only through the
     * validated submit branch above.
     */
    public void onSubmitSuccess() {
        etContent.setText("");
        etPhone.setText("");
        ToastHelper.showToast(context, "提交成功");

    }
}
