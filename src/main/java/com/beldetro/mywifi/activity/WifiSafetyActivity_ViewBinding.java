package com.beldetro.mywifi.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.c_2;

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
    // Fills the three view fields of WifiSafetyActivity from the layout ids; renaming one of those
    // fields means changing its name string here too.
    target.tvWifiName = c_2.b(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    target.tvWifiCheckStatus = c_2.b(source, R.id.tv_check_status, "field 'tvWifiCheckStatus'", TextView.class);
    target.checkList = c_2.b(source, R.id.rv_check_list, "field 'checkList'", RecyclerView.class);
  }


  /**
   * Empty, so the bound views stay assigned after unbind.
   */
  @Override
  public void unbind() {
  }
}
