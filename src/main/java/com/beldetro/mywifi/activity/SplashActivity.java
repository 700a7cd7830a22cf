/*
 * Shows the splash screen and, after a delay, routes the user onward. Until has_privacy_permission
 * is stored as true it goes to PrivacyActivity. Otherwise it goes to the full or plain main screen
 * once the three listed permissions are granted, or it asks for them first. jumpTask runs on a
 * handler created with the activity, and onDestroy removes it, so a splash that was closed early
 * launches nothing.
 */
package com.beldetro.mywifi.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.beldetro.mywifi.R;

import app.base.BaseActivity;
import app.wifi.PrefsHelper;
import common.util.AppUtils;

public class SplashActivity extends BaseActivity {

    /**
     * Order matters: jumpTask checks the grants by index 0 to 2, and the result for request code
     * 101 is read in the same order.
     */
    public String[] permissions = new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public Handler handler = new Handler();
    /**
     * Starts the next screen and finishes this one, except on the request branch, which returns
     * and leaves the splash open until onRequestPermissionsResult moves on.
     */
    public Runnable jumpTask = () -> {
        Intent intent = null;
        if(PrefsHelper.getInstance().getBoolean("has_privacy_permission", false)){
            if(ContextCompat.checkSelfPermission(context,
                    permissions[0]) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context,
                    permissions[1]) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context,
                    permissions[2]) == PackageManager.PERMISSION_GRANTED){
                // Full mode picks MainActivity and otherwise MainPureActivity;
                // onRequestPermissionsResult makes the same choice again.
                if (AppUtils.isFullMode(context)){
                    intent = new Intent(SplashActivity.this,MainActivity.class);
                }else {
                    intent = new Intent(SplashActivity.this,MainPureActivity.class);
                }
            }else {
                // Request code 101 ties this request to the case handled in
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this,permissions,101);
                return;
            }
        }else {
            intent = new Intent(SplashActivity.this,PrivacyActivity.class);
        }
        startActivity(intent);
        finish();
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbarVisible(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(final Bundle savedInstanceState) {
        // A user who has already accepted the privacy prompt waits 3000 ms and a new user waits
        // 1000 ms before jumpTask runs.
        if(PrefsHelper.getInstance().getBoolean("has_privacy_permission", false))
            handler.postDelayed(jumpTask,3000);
        else
            handler.postDelayed(jumpTask,1000);
        // In full mode, open_ad is stored as false on every launch of this screen.
        if (AppUtils.isFullMode(this)){
            PrefsHelper.getInstance(this).putBoolean("open_ad",false);
        }

    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(jumpTask);
        handler.removeCallbacksAndMessages(handler);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101: {
                //  如果请求被取消，则结果数组为空
                if (grantResults.length > 2
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED) {

                }
                //执行跳转操作
                if(AppUtils.isFullMode(context)){
                    startActivity(new Intent(SplashActivity.this,MainActivity.class));
                }else{
                    startActivity(new Intent(SplashActivity.this,MainPureActivity.class));
                }
                finish();
                break;
            }
        }
    }


}
