package app.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.beldetro.mywifi.activity.LockActivity;
import com.beldetro.mywifi.base.BaseApplication;

/**
 * 捕捉应用安装卸载
 *
 */
public class GuardedPackageChangeReceiver extends BroadcastReceiver {
  
  @Override
  public void onReceive(Context context, Intent intent) {
  
    if (BaseApplication.mainProcessFlag)return;
  
    String ts = "";
    ts = intent.getAction().toString();
    String log = "MyBroadcastReceiver ===========================================" + intent.getAction();
    if (!ts.equals("android.intent.action.MY_CUSTOM_BROAD")) {
      //ACTION_PACKAGE_ADDED=="android.intent.action.PACKAGE_ADDED"
      if (android.content.Intent.ACTION_PACKAGE_ADDED.equals(ts)) {
        String packageName = intent.getDataString();
        log = "66666安装了:" + packageName + "包名的程序";
        launchLockActivity(context);
      } else if (Intent.ACTION_PACKAGE_REMOVED.equals(ts)) {
        //ACTION_PACKAGE_REMOVED=="android.intent.action.PACKAGE_REMOVED"
        String packageName = intent.getDataString();
        log = "77777卸载了:" + packageName + "包名的程序";
        launchLockActivity(context);
      } else {
        log = "MyBroadcastReceiver " + intent.getAction();
      }
    } else {
      log = "MyBroadcastReceiver 判断 " + intent.getAction();
    }
  
  }
  
  
  
  
  public final void launchLockActivity(Context context) {
    Intent intent = new Intent(context, LockActivity.class);
    PendingIntent pIntent
            = PendingIntent.getActivity(context, 0, intent, 0);
    try {
      pIntent.send();
    } catch (PendingIntent.CanceledException e) {
      e.printStackTrace();
    }
  }
}
