package com.beldetro.mywifi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.c_2;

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
    // Each view is looked up by its layout id and quoted field name, so the four target fields
    // must keep these names and stay visible to this class.
    target.rvScanList = c_2.b(source, R.id.rv_scan_list, "field 'rvScanList'", RecyclerView.class);
    target.tvWifiName = c_2.b(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    target.tvTips = c_2.b(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.ivScanMove = c_2.b(source, R.id.iv_scan_move, "field 'ivScanMove'", ImageView.class);
  }


  /**
   * Nothing is released here, so the target keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
