/*
 * Looks up the four views of the scan screen in the given root view and assigns each to the
 * matching activity field by resource id and expected type. The quoted text names the field, for
 * the error raised when a view is missing or has another type.
 */
package com.beldetro.mywifi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.beldetro.mywifi.R;

/**
 * WifiPreventActivity_ViewBinding
 */
public class WifiPreventActivity_ViewBinding implements Unbinder {

  /**
   * Instantiates a new Wifi prevent activity view binding.
   *
   * @param target the target
   * @param source the source
   */
  public WifiPreventActivity_ViewBinding(WifiPreventActivity target, View source) {
    target.rvScanList = Utils.findRequiredViewAsType(source, R.id.rv_scan_list, "field 'rvScanList'", RecyclerView.class);
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.ivScanMove = Utils.findRequiredViewAsType(source, R.id.iv_scan_move, "field 'ivScanMove'", ImageView.class);
  }


  @Override
  public void unbind() {
  }
}
