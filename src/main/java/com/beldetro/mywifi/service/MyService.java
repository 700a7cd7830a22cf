/*
 * Runs as a foreground service that shows an ongoing notification as soon as it is created and,
 * while alive, receives package-added and package-removed broadcasts through
 * GuardedPackageChangeReceiver. onCreate sets up both, onDestroy tears them down, and the service
 * offers no binding.
 */
package com.beldetro.mywifi.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.beldetro.mywifi.R;

import app.receiver.GuardedPackageChangeReceiver;

/**
 * 前台服务：启动后立即显示通知进入前台，并监听应用的安装和卸载。
 */
public class MyService extends Service {

    public static final String CHANNEL_ID = "my_service";

    public GuardedPackageChangeReceiver packageReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        // startForegroundService requires startForeground within a few seconds, so it comes first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Notification channels exist from Android 8.0 on, and creating one again with an
            // existing id leaves it as it is.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        startForeground(1, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.icon_wifi)
                .setContentTitle(getString(R.string.app_name))
                .build());

        packageReceiver = new GuardedPackageChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: URI, so without this data scheme the filter would
        // match none of them.
        filter.addDataScheme("package");
        registerReceiver(packageReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to recreate the service after it is killed, in which case onStartCommand
        // receives a null intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(packageReceiver);
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
