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
        int i=wifiInfo==null?0:wifiInfo.getIpAddress();
        StringBuilder sb = new StringBuilder();
        long[] ip = {0x000000FF,0x0000FF00,0x00FF0000,0xFF000000L};
        for (int j = 0; j < ip.length; j++) {
            sb.append((i & ip[j])>>j*8);
            if (j<ip.length-1)
                sb.append(".");
        }
        tvIpAddress.setText(sb.toString());

        WifiInfo wifiInfo2 = WifiHelper.getInstance(context).wifiInfo;
        String bssid;
        if (wifiInfo2==null){
            // Shows the literal text "NULL" when no WifiInfo is available.
            bssid="NULL";
        }else {
            bssid=wifiInfo2.getBSSID();
        }
        tvMacAddress.setText(bssid);
        WifiInfo wifiInfo3 = WifiHelper.getInstance(context).wifiInfo;
        int rssi;
        if (wifiInfo3==null){
            rssi=-100;
        }else {
            rssi=wifiInfo3.getRssi();
        }
        // Scales the RSSI into 100 levels and shows the level with a % sign. An RSSI of -100, the
        // lowest level, is used when no WifiInfo is available.
        int level = WifiHelper.calculateSignalLevel(rssi, 100);
        tvWifiSignal.setText(String.format(Locale.getDefault(),"%d%%",level));

        WifiInfo wifiInfo4 = WifiHelper.getInstance(context).wifiInfo;
        // Shows 0 Mbps when no WifiInfo is available.
        tvSpeedMax.setText((wifiInfo4 != null ? wifiInfo4.getLinkSpeed() : 0)+"Mbps");
        WifiInfo wifiInfo5 = WifiHelper.getInstance(context).wifiInfo;
        if (wifiInfo5 != null) {
            wifiInfo5.toString();
        }
    }


}
