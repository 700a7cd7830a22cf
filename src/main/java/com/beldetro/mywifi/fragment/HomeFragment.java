/*
 * Builds the home screen: the current SSID, a list of nearby Wi-Fi networks and buttons that open
 * the tool activities. initView binds the views, registers scanReceiver, and then either scans at
 * once or asks for fine location; a grant routed back through onRequestPermissionsResult starts
 * the scan. startScan and every finished-scan broadcast go through showScanResults, which refills
 * the shared scanResults list shown by the adapter. The receiver registered in initView is
 * unregistered in onDestroyView, so the two must stay paired.
 */
package com.beldetro.mywifi.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetro.mywifi.R;
import com.beldetro.mywifi.activity.NetOptActivity;
import com.beldetro.mywifi.activity.SpeedTestActivity;
import com.beldetro.mywifi.activity.WifiInfoActivity;
import com.beldetro.mywifi.activity.WifiPreventActivity;
import com.beldetro.mywifi.activity.WifiSafetyActivity;

import app.base.BaseFragment;
import app.ui.fragment.DefaultListener;
import app.wifi.WifiHelper;
import app.wifi.ui.WifiListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：当前WiFi、WiFi列表和工具入口。
 * Scanning needs the location permission; without it the activity asks with code 101 and hands
 * the answer back to onRequestPermissionsResult.
 */
public class HomeFragment extends BaseFragment {

    public TextView tvWifiName;
    public RecyclerView rvWifiList;
    public WifiListAdapter adapter;
    /**
     * This list is handed once to the adapter and then refilled in place; replacing the list
     * object would leave the adapter showing the old one.
     */
    public List<ScanResult> scanResults = new ArrayList<>();

    /**
     * Refreshes the list each time a scan finishes.
     */
    public BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            showScanResults();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvWifiName = view.findViewById(R.id.tv_wifi_name);
        rvWifiList = view.findViewById(R.id.rv_wifi_list);
        // Read once when the view is created, so the name does not change if the connection
        // changes later.
        tvWifiName.setText(WifiHelper.getInstance(context).getSsid());

        adapter = new WifiListAdapter(context, scanResults, DefaultListener.INSTANCE);
        rvWifiList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvWifiList.setAdapter(adapter);

        view.findViewById(R.id.tv_net_opt).setOnClickListener(v -> startActivity(new Intent(context, NetOptActivity.class)));
        view.findViewById(R.id.tv_speed_test).setOnClickListener(v -> startActivity(new Intent(context, SpeedTestActivity.class)));
        view.findViewById(R.id.tv_wifi_safety).setOnClickListener(v -> startActivity(new Intent(context, WifiSafetyActivity.class)));
        view.findViewById(R.id.tv_wifi_prevent).setOnClickListener(v -> startActivity(new Intent(context, WifiPreventActivity.class)));
        view.findViewById(R.id.tv_wifi_info).setOnClickListener(v -> startActivity(new Intent(context, WifiInfoActivity.class)));

        // Registered before any scan starts, so the broadcast for that scan is not missed.
        context.registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startScan();
        } else {
            // Request code 101 must match the check in onRequestPermissionsResult, which is
            // reached only when the activity hands the answer on.
            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 101);
        }
    }

    public void startScan() {
        WifiHelper.getInstance(context).wifiManager.startScan();
        // Shows the results the system already holds right away; the broadcast refreshes the list
        // when the new scan completes.
        showScanResults();
    }

    public void showScanResults() {
        List<ScanResult> results = WifiHelper.getInstance(context).wifiManager.getScanResults();
        // Clearing first replaces the whole list, and a null result leaves it empty.
        scanResults.clear();
        if (results != null) {
            scanResults.addAll(results);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as from a cancelled request, or a denial leaves the list
        // unscanned.
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startScan();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView; without it the receiver would outlive the view
        // and keep refreshing a stale adapter.
        context.unregisterReceiver(scanReceiver);
    }
}
