/*
 * Runs a timed two-step check screen. initData shows the SSID, binds two WifiCheckBean rows to a
 * WifiOptAdapter, starts an endless spin on the scan image and starts ScanThread. ScanThread
 * sleeps on its own thread and posts each row's result to the UI thread, 3 s and then 2 s later;
 * the second post also stops the spin and sets the done text. checkList is shared by the adapter
 * and the thread, and the thread changes it only through runOnUiThread.
 */
package com.beldetro.mywifi.activity;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetro.mywifi.R;
import com.beldetro.mywifi.bean.WifiCheckBean;

import app.base.BaseActivity;
import app.login.support.WifiOptNoopListener;
import app.wifi.WifiHelper;
import app.wifi.ui.WifiOptAdapter;

import java.util.ArrayList;
import java.util.List;

public class WifiPreventActivity extends BaseActivity {
    public RecyclerView rvScanList;
    public TextView tvWifiName;
    public ImageView ivScanMove;
    public TextView tvTips;

    /**
     * The adapter holds this same list, so entries added or changed here show after
     * notifyDataSetChanged.
     */
    public List<WifiCheckBean> checkList = new ArrayList<>();

    public WifiOptAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_prevent;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        titleView.setText(getString(R.string.tv_wifi_prevent));
        titleView.setTextColor(getResources().getColor(R.color.white));
        backButton.setImageResource(R.mipmap.icon_back_white);
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_0379FC));
        setToolbarVisible(true);
    }

    @Override
    public void initData(final Bundle savedInstanceState) {
        String ssid = WifiHelper.getInstance(context).getSsid();
        tvWifiName.setText(ssid);

        adapter = new WifiOptAdapter(context, checkList,WifiOptNoopListener.INSTANCE);
        rvScanList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvScanList.setAdapter(adapter);

        // The rows are added after setAdapter, so notifyDataSetChanged is needed to show them.
        // ScanThread reads exactly these two entries, at index 0 and index 1.
        checkList.add(new WifiCheckBean("是否存在其他设备连接","防止他人蹭网"));
        checkList.add(new WifiCheckBean("优化网络节点","选择最优路径"));
        adapter.notifyDataSetChanged();

        // Both pivots are at 0.5 of the image's own size, so it spins in place around its centre.
        RotateAnimation animation = new RotateAnimation(0,360,
                RotateAnimation.RELATIVE_TO_SELF,0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        // The spin repeats without end, and the linear interpolator keeps the 1 s turn at a steady
        // speed. Only clearAnimation in ScanThread stops it.
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(1000);
        ivScanMove.startAnimation(animation);

        new ScanThread().start();

    }

    public class ScanThread extends Thread{
        @Override
        public void run() {

            try {
                // The first row is resolved 3000 ms after the thread starts and the second 2000 ms
                // later, 5000 ms in total.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The row change and the adapter refresh run on the UI thread, where the list is read.
            // An interrupt only cuts a sleep short; the next step still runs.
            runOnUiThread(()->{
                checkList.get(0).setChecking(false);
                checkList.get(0).setSuccess(true);
                adapter.notifyDataSetChanged();
            });
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            runOnUiThread(()->{
                checkList.get(1).setChecking(false);
                checkList.get(1).setSuccess(true);
                adapter.notifyDataSetChanged();

                tvTips.setText("扫描完成");
                ivScanMove.clearAnimation();
            });
        }
    }

}
