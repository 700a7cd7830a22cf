/*
 * Looks up the seven views that SpeedTestActivity uses, casts each to its widget type and assigns
 * it to the matching public field; no listeners are set. findRequiredViewAsType throws, naming the
 * field, if an id is missing from the layout or the view has another type.
 */
package com.beldetro.mywifi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.beldetro.mywifi.R;

public class SpeedTestActivity_ViewBinding implements Unbinder {
  public SpeedTestActivity_ViewBinding(SpeedTestActivity target, View source) {

    target.ivSpeedPoint = Utils.findRequiredViewAsType(source, R.id.iv_speed_point, "field 'ivSpeedPoint'", ImageView.class);
    // The field textView holds the tips label, which SpeedTestThread sets once the ping summary is
    // read.
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_speed_test_tips, "field 'textView'", TextView.class);
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    target.tvNetwork_delay = Utils.findRequiredViewAsType(source, R.id.network_delay, "field 'tvNetwork_delay'", TextView.class);
    target.tvDown_mbps = Utils.findRequiredViewAsType(source, R.id.down_mbps, "field 'tvDown_mbps'", TextView.class);
    target.tvUp_mbps = Utils.findRequiredViewAsType(source, R.id.up_mbps, "field 'tvUp_mbps'", TextView.class);
    target.tv_Wifi_signal = Utils.findRequiredViewAsType(source, R.id.tv_wifi_signal, "field 'tv_Wifi_signal'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
