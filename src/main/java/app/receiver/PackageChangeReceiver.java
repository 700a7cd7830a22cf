package app.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.beldetro.mywifi.activity.LockActivity;

/**
 * 捕捉应用安装卸载
 *
 */
public class PackageChangeReceiver extends BroadcastReceiver {
  
  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    if (!action.equals("android.intent.action.MY_CUSTOM_BROAD")) {
      //ACTION_PACKAGE_ADDED=="android.intent.action.PACKAGE_ADDED"
      if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
        launchLockActivity(context);
      } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
        //ACTION_PACKAGE_REMOVED=="android.intent.action.PACKAGE_REMOVED"
        launchLockActivity(context);
      }
    }
    
  }
  
  public final void launchLockActivity(Context context) {
    Intent intent = new Intent(context, LockActivity.class);
    PendingIntent pIntent = PendingIntent
      .getActivity(context, 0, intent, 0);
    try {
      pIntent.send();
    } catch (PendingIntent.CanceledException e) {
      e.printStackTrace();
    }
  }
}
