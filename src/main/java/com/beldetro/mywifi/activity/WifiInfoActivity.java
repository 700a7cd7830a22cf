package com.beldetro.mywifi.activity;

import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.widget.TextView;

import com.beldetro.mywifi.R;

import app.base.BaseActivity;
import app.wifi.WifiHelper;

import java.util.Locale;

public class WifiInfoActivity extends BaseActivity {

    public TextView tvWifiName;
    public TextView tvWifiSignal;
    public TextView tvPwdWay;
    public TextView tvSpeedMax;
    public TextView tvIpAddress;
    public TextView tvMacAddress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_info;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        titleView.setText(getString(R.string.tv_wifi_info));
        titleView.setTextColor(getResources().getColor(R.color.white));
        backButton.setImageResource(R.mipmap.icon_back_white);
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_0379FC));
        setToolbarVisible(true);
    }

    @Override
    public void initData(final Bundle savedInstanceState) {
        String ssid = WifiHelper.getInstance(context).getSsid();
        tvWifiName.setText(ssid);
        WifiInfo wifiInfo = WifiHelper.getInstance(context).wifiInfo;
        int ipAddress=wifiInfo==null?0:wifiInfo.getIpAddress();
        StringBuilder sb = new StringBuilder();
        long[] ip = {0x000000FF,0x0000FF00,0x00FF0000,0xFF000000L};
        for (int j = 0; j < ip.length; j++) {
            sb.append((ipAddress & ip[j])>>j*8);
            if (j<ip.length-1)
                sb.append(".");
        }
        tvIpAddress.setText(sb.toString());

        String bssid;
        if (wifiInfo==null){
            bssid="NULL";
        }else {
            bssid=wifiInfo.getBSSID();
        }
        tvMacAddress.setText(bssid);
        int rssi;
        if (wifiInfo==null){
            rssi=-100;
        }else {
            rssi=wifiInfo.getRssi();
        }
        // Scales the RSSI into 100 levels and shows the level with a % sign. An RSSI of -100, the
        // lowest level, is used when no WifiInfo is available.
        int level = WifiHelper.calculateSignalLevel(rssi, 100);
        tvWifiSignal.setText(String.format(Locale.getDefault(),"%d%%",level));

        // Shows the link speed that WifiInfo reports, in Mbps, or 0 when there is no WifiInfo.
        tvSpeedMax.setText((wifiInfo != null ? wifiInfo.getLinkSpeed() : 0)+"Mbps");
    }


}
