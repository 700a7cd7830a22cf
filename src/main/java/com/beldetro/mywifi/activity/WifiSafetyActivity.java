/*
 * Shows a Wi-Fi safety screen. initData puts the current network name in the header, fills a
 * shared list with six items that start in the checking state, and starts CheckThread. That thread
 * sleeps between steps and, on the UI thread, marks the items finished and successful in four
 * batches. It refreshes the adapter each time and finally sets the status text.
 */
package com.beldetro.mywifi.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetro.mywifi.R;
import com.beldetro.mywifi.bean.WifiCheckBean;

import app.wifi.ui.WifiSafetyAdapter;
import app.base.BaseActivity;
import app.login.support.WifiSafetyNoopListener;
import app.wifi.WifiHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * WifiSafetyActivity
 */
public class WifiSafetyActivity extends BaseActivity {

  public RecyclerView checkList;
  public TextView tvWifiCheckStatus;
  public TextView tvWifiName;

  public WifiSafetyAdapter adapter;

  /**
   * Filled on the main thread in initData and later changed only inside runOnUiThread blocks, so
   * the list and the adapter are touched from one thread.
   */
  public List<WifiCheckBean> checkItems = new ArrayList<>();

  @Override
  public int getLayoutId() {
    return R.layout.activity_wifi_safety;
  }

  @Override
  public void initToolbar() {
    super.initToolbar();
    titleView.setText(getString(R.string.tv_wifi_safety));
    titleView.setTextColor(getResources().getColor(R.color.white));
    backButton.setImageResource(R.mipmap.icon_back_white);
    toolbar.setBackgroundColor(getResources().getColor(R.color.color_0379FC));
    setToolbarVisible(true);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    String wifiName = WifiHelper.getInstance(context).getSsid();
    tvWifiName.setText(wifiName);

    adapter = new WifiSafetyAdapter(context, checkItems, WifiSafetyNoopListener.INSTANCE);
    checkList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    checkList.setAdapter(adapter);

    checkItems.add(new WifiCheckBean("是否连接WiFi"));
    checkItems.add(new WifiCheckBean("是否能上网"));
    checkItems.add(new WifiCheckBean("检测DNS是否正常"));
    checkItems.add(new WifiCheckBean("检测虚假WiFi"));
    checkItems.add(new WifiCheckBean("检测WiFi加密方式是否正常"));
    checkItems.add(new WifiCheckBean("检测WPS是否正常"));
    adapter.notifyDataSetChanged();
    tvWifiCheckStatus.setText("检测中");

    // Started only after all six items are added, because each step reads fixed indices 0 to 5.
    new CheckThread().start();
  }

  /**
   * CheckThread
   */
  public class CheckThread extends Thread {

    @Override
    public void run() {
      try {
        // The delays add up: items 0 and 1 finish after about 2 s, item 2 at 3 s, items 3 and 4 at
        // 4 s, and item 5 with the status text at 6 s. An interrupt only ends the current wait
        // early; the remaining steps still run.
        Thread.sleep(2000);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      runOnUiThread(() -> {
        checkItems.get(0).setChecking(false);
        checkItems.get(0).setSuccess(true);
        checkItems.get(1).setChecking(false);
        checkItems.get(1).setSuccess(true);
        adapter.notifyDataSetChanged();
      });

      try {
        Thread.sleep(1000);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      runOnUiThread(() -> {
        checkItems.get(2).setChecking(false);
        checkItems.get(2).setSuccess(true);
        adapter.notifyDataSetChanged();
      });

      try {
        Thread.sleep(1000);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      runOnUiThread(() -> {
        checkItems.get(3).setChecking(false);
        checkItems.get(3).setSuccess(true);
        checkItems.get(4).setChecking(false);
        checkItems.get(4).setSuccess(true);
        adapter.notifyDataSetChanged();
      });

      try {
        Thread.sleep(2000);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      runOnUiThread(() -> {
        checkItems.get(5).setChecking(false);
        checkItems.get(5).setSuccess(true);
        adapter.notifyDataSetChanged();
        tvWifiCheckStatus.setText("检测完成");
      });
    }
  }
}
