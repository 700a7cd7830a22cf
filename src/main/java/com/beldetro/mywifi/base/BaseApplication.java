/*
 * Sets up process-wide state at startup: keeps the application as a static context, creates the
 * PrefsHelper singleton and reads a stored consent flag. Only when that flag is true are the
 * crash, web-view, statistics and verification SDKs started. Otherwise the web-view SDK's
 * sensitive APIs are disabled and Baidu statistics is marked unauthorized. initAnalytics is static
 * and reads appContext, so onCreate must run before any caller uses it.
 */
package com.beldetro.mywifi.base;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.baidu.mobstat.StatService;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.wifi.PrefsHelper;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * BaseApplication
 */
public class BaseApplication extends Application {

  public static Context appContext;
  public static boolean mainProcessFlag;

  @Override
  public void onCreate() {
    super.onCreate();
    appContext = this;

    //初始化的时候，进行PrefsHelper的实例创建。
    PrefsHelper.getInstance(appContext);
    // The flag defaults to false, so an install with no stored value takes the restricted branch.
    if (PrefsHelper.getInstance().getBoolean("has_privacy_permission", false)) {
      initAnalytics();
      JVerificationInterface.setDebugMode(true);
      JVerificationInterface.init(appContext, 5000, (code, content) -> {});
    } else {
      // 禁止搜集个人信息数据
      QbSdk.disableSensitiveApi();
      // 百度
      StatService.setAuthorizedState(appContext, false);
    }
  }


  /**
   * 更新同意隐私权后，需要进行的初始化工作。
   */
  public static void initAnalytics() {
    String processName = null;
    String packageName = appContext.getPackageName();
    int pid = android.os.Process.myPid();
    BufferedReader reader = null;
    try {
      // cmdline holds the process name ending in a NUL byte; trim removes it, since it strips
      // characters up to a space. An empty file makes readLine return null, and any failure leaves
      // processName null.
      reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
      processName = reader.readLine();
      if (!TextUtils.isEmpty(processName)) {
        processName = processName.trim();
      }
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    } finally {
      try {
        if (reader != null) {
          reader.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    // Uploads are enabled when the process name is null or equals the package name, so a failed
    // read counts as the main process.
    CrashReport.UserStrategy config = new CrashReport.UserStrategy(appContext);
    //是否为主进程（多进程才需要关心此配置）
    config.setUploadProcess(processName == null || processName.equals(packageName));

    config.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
      @Override
      public Map<String, String> onCrashHandleStart(
          int crashType,
          String crashAddress,
          String summary,
          String errorStack) {
        Map<String, String> extraInfo = new LinkedHashMap<>();
        // Adds the web-view SDK's own crash message to each report under the key x5crashInfo.
        String x5crashInfo = WebView.getCrashExtraMessage(appContext);
        extraInfo.put("x5crashInfo", x5crashInfo);
        return extraInfo;
      }

      @Override
      public byte[] onCrashHandleStart2GetExtraDatas(
          int crashType,
          String crashAddress,
          String summary,
          String errorStack) {
        try {
          String info = "Extra data.";
          // getBytes with a charset name declares a checked exception; on failure no extra data is
          // attached.
          return info.getBytes("UTF-8");
        } catch (Exception e) {
          return null;
        }
      }
    });
    CrashReport.initCrashReport(appContext, "YOUR_APP_ID", true, config);

    //x5
    HashMap<String, Object> map = new HashMap<>();
    map.put("use_speedy_classloader", true);
    map.put("use_dexloader_service", true);

    QbSdk.initTbsSettings(map);
    QbSdk.initX5Environment(appContext, new QbSdk.PreInitCallback() {
      @Override
      public void onViewInitFinished(boolean b) {
      }

      @Override
      public void onCoreInitFinished() {
      }
    });

    //百度
    StatService.setAuthorizedState(appContext, true);
    // Authorization is set to true just above, before start, which reverses the false state set in
    // onCreate without consent.
    StatService.start(appContext);

    //umeng
    UMConfigure
        .setLogEnabled(false);

    UMConfigure.init(appContext, UMConfigure.DEVICE_TYPE_PHONE, "");

    // 选用AUTO页面采集模式
    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    UMConfigure.setProcessEvent(true);
  }

}
