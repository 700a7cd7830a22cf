/*
 * Shows the privacy dialog on an empty layout and hands the user's choice to DialogCallback. For
 * request 101, the permission result writes a first-run log entry when the first three results are
 * all granted and shows a toast otherwise. In both cases it then opens MainActivity or
 * MainPureActivity according to AppUtils.isFullMode and finishes. initVerifySdk only forwards to
 * setupVerifySdk, which starts the JVerification SDK.
 */
package com.beldetro.mywifi.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.RequestCallback;

import com.beldetro.mywifi.R;
import com.beldetro.mywifi.base.BaseApplication;

import common.util.AppUtils;
import app.base.BaseActivity;
import app.privacy.PrivacyDialog;
import app.wifi.LogFile;
import app.wifi.ToastHelper;

public class PrivacyActivity extends BaseActivity {

    /**
     * Three entries, matching the three grantResults indexes checked in
     * onRequestPermissionsResult.
     */
    public String[] permissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public int getLayoutId() {
        return R.layout.activity_empty;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        PrivacyDialog privacyDialog = new PrivacyDialog(this);
        privacyDialog.show();
        // Back cannot dismiss the dialog; only its two buttons move on.
        privacyDialog.setCancelable(false);

        privacyDialog.listener = new DialogCallback(privacyDialog, this);
    }

    /**
     * The dialog's listener: refusing closes the dialog and this activity, agreeing runs
     * initVerifySdk.
     */
    public static class DialogCallback implements PrivacyDialog.PrivacyListener {
        public final PrivacyDialog dialog;
        public final PrivacyActivity activity;

        public DialogCallback(PrivacyDialog dialog, PrivacyActivity activity) {
            this.dialog = dialog;
            this.activity = activity;
        }
    }

    /**
     * 初始化一键登录SDK设置
     */
    public static void initVerifySdk(PrivacyActivity privacyActivity) {
        privacyActivity.setupVerifySdk();
    }

    /**
     * 权限申请回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101) {
            // The length > 2 check guards index 2. A cancelled request yields an empty array and
            // goes to the toast, as does any single denial, e.g. [granted, denied, granted].
            if (grantResults.length > 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                if (!LogFile.configExists()) {
                    LogFile.writeLog("首次创建");
                }
            } else {
                ToastHelper.showToast(context, "部分权限未通过，请进入设置中手动开启");
            }

            // Reached whether or not the permissions were granted, so the user always moves on;
            // finish() removes this screen from the back stack.
            if (AppUtils.isFullMode(context)) {
                startActivity(new Intent(context, MainActivity.class));
            } else {
                startActivity(new Intent(context, MainPureActivity.class));
            }
            finish();
        }

    }

    /**
     * 设置一键登录SDK
     */
    public final void setupVerifySdk() {
        // 设置调试模式后会在控制台输出日志
        JVerificationInterface.setDebugMode(true);
        // Initialised with the application context; the callback body is empty, so no code here
        // reacts to the result code or message.
        JVerificationInterface.init(BaseApplication.appContext, 5000, new RequestCallback<String>() {
            @Override
            public void onResult(int code, String message) {
            }
        });
    }
}
