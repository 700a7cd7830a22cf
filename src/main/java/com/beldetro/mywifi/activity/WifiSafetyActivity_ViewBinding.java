/*
 * Fills the three view fields of WifiSafetyActivity from the given root view by resource id and
 * type. They must be set before that activity's initData runs, since it writes text into them and
 * gives the list its layout manager and adapter.
 */
package com.beldetro.mywifi.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.beldetro.mywifi.R;

/**
 * WifiSafetyActivity_ViewBinding
 */
public class WifiSafetyActivity_ViewBinding implements Unbinder {

  /**
   * Instantiates a new Wifi safety activity view binding.
   *
   * @param target the target
   * @param source the source
   */
  public WifiSafetyActivity_ViewBinding(WifiSafetyActivity target, View source) {
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    target.tvWifiCheckStatus = Utils.findRequiredViewAsType(source, R.id.tv_check_status, "field 'tvWifiCheckStatus'", TextView.class);
    target.checkList = Utils.findRequiredViewAsType(source, R.id.rv_check_list, "field 'checkList'", RecyclerView.class);
  }


  @Override
  public void unbind() {
  }
}
