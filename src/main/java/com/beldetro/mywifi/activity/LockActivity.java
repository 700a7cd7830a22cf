/*
 * A screen meant to appear over the lock screen. On creation it asks the window to show when
 * locked, dismiss the keyguard and turn the screen on, and tapping the image closes it. When the
 * running activity receives a new intent, onNewIntent wakes the display if it is off.
 */
package com.beldetro.mywifi.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.beldetro.mywifi.R;

public class LockActivity extends Activity {

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //点亮屏幕，覆盖桌面
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setContentView(R.layout.activity_lock);
        ImageView imageView = findViewById(R.id.imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = pm.isScreenOn();
        if (!isScreenOn) {// 判断是否需要点亮屏幕
            // ACQUIRE_CAUSES_WAKEUP makes the acquire itself turn the screen on; the lock is
            // released right after, so the screen then follows the normal timeout.
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
            wl.acquire();// 点亮屏幕
            wl.release();// 任务结束后释放
        }
    }
}
