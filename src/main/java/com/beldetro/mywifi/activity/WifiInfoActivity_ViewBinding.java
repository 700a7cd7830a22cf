/*
 * Assigns WifiInfoActivity's six text fields from the layout by id, casting each to TextView, and
 * sets no listeners. Each lookup throws, naming the field, if its id is missing or the view is not
 * a TextView, so the layout must contain all six.
 */
package com.beldetro.mywifi.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.beldetro.mywifi.R;

public class WifiInfoActivity_ViewBinding implements Unbinder {
  public WifiInfoActivity_ViewBinding(WifiInfoActivity target, View source) {

    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    // The signal field is bound to the id tv_signal, whose name does not follow the field name.
    target.tvWifiSignal = Utils.findRequiredViewAsType(source, R.id.tv_signal, "field 'tvWifiSignal'", TextView.class);
    target.tvPwdWay = Utils.findRequiredViewAsType(source, R.id.tv_pwd_way, "field 'tvPwdWay'", TextView.class);
    target.tvSpeedMax = Utils.findRequiredViewAsType(source, R.id.tv_speed_max, "field 'tvSpeedMax'", TextView.class);
    target.tvIpAddress = Utils.findRequiredViewAsType(source, R.id.tv_ip_address, "field 'tvIpAddress'", TextView.class);
    target.tvMacAddress = Utils.findRequiredViewAsType(source, R.id.tv_mac_address, "field 'tvMacAddress'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
