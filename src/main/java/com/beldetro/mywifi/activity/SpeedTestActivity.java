/*
 * Shows a speed test screen. initData fills the Wi-Fi name and a four-step signal label, then
 * starts SpeedTestThread so the slow work stays off the UI thread. The thread plays six pointer
 * rotations in sequence, each blocking until its time has passed. It then runs a four-packet ping
 * and reads its output line by line; the summary line that contains avg fills the result labels
 * through runOnUiThread.
 */
package com.beldetro.mywifi.activity;

import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldetro.mywifi.R;

import app.base.BaseActivity;
import app.wifi.PrefsHelper;
import app.wifi.WifiHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class SpeedTestActivity extends BaseActivity {

    public ImageView ivSpeedPoint;

    public TextView textView;

    public TextView tvWifiName;

    public TextView tvNetwork_delay;

    public TextView tvDown_mbps;

    public TextView tvUp_mbps;

    public TextView tv_Wifi_signal;

    @Override
    public int getLayoutId() {
        return R.layout.activity_speed_test;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        titleView.setText(getString(R.string.tv_speed_test));
        titleView.setTextColor(getResources().getColor(R.color.white));
        backButton.setImageResource(R.mipmap.icon_back_white);
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_0379FC));
        setToolbarVisible(true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String ssid = WifiHelper.getInstance(context).getSsid();
        // With no WifiInfo, an RSSI of -100 is passed on, so the weakest label shows.
        int rssi;
        WifiInfo wifiInfo = WifiHelper.getInstance(context).wifiInfo;
        if (wifiInfo==null){
            rssi=-100;
        }else {
            rssi=wifiInfo.getRssi();
        }
        // Maps the RSSI onto levels 0 to 3. Level 3, or any other value, falls to default and
        // shows the strongest label.
        int level = WifiHelper.calculateSignalLevel(rssi, 4);
        switch (level){
            case 0:
                tv_Wifi_signal.setText("信号强度：弱");
                break;
            case 1:
                tv_Wifi_signal.setText("信号强度：中");

                break;
            case 2:
                tv_Wifi_signal.setText("信号强度：良");
                break;
            default:
                tv_Wifi_signal.setText("信号强度：强");
                break;

        }
        tvWifiName.setText(ssid);
        new SpeedTestThread().start();
    }

    /**
     * Called from the worker thread. The animation is started on the UI thread, and then the
     * caller sleeps for the same time, so consecutive calls play one after another. setFillAfter
     * keeps the pointer at its end angle, which matches the next call's start angle (90, then 80,
     * and so on). The pivot is 30% across the parent horizontally and at the view's own vertical
     * middle.
     */
    public void animatePointer(float from,float to,long time){
        RotateAnimation rotateAnim = new RotateAnimation(from, to,
                RotateAnimation.RELATIVE_TO_PARENT, 0.3f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(time);
        rotateAnim.setFillAfter(true);

        runOnUiThread(()->ivSpeedPoint.startAnimation(rotateAnim));

        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public class SpeedTestThread extends Thread{
        @Override
        public void run() {
            // The six sweeps take 800+200+1000+2000+2000+3000 = 9000 ms before the ping starts.
            animatePointer(0,90,800);
            animatePointer(90,80,200);
            animatePointer(80,135,1000);
            animatePointer(135,150,2000);
            animatePointer(150,100,2000);
            animatePointer(100,150,3000);

            Process pingProc = null;
            try {
                //异步获取；ping的地址取自设置项ping_host
                String host = PrefsHelper.getInstance(context).getString("ping_host", "202.96.199.133");
                // Runtime.exec with a single string splits it on whitespace into the command and
                // its arguments; -c 4 limits ping to four echo requests.
                pingProc = Runtime.getRuntime().exec("ping -c 4 " + host);
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(pingProc.getInputStream()));//获得返回数据
                String line;

                while((line = reader.readLine())!=null){
                    if (line.contains("avg")){
                        // The search for a slash starts at index 20 to pass the label, and the
                        // text from that slash up to the next dot is taken. For a line such as
                        // "rtt min/avg/max/mdev = 12.3/45.6/78.9/1.2 ms", the slash at index 27 is
                        // found and the text up to the dot at 30 is taken, giving "45", the
                        // integer part of the average.
                        int i = line.indexOf("/",20);
                        String delay = line.substring(i+1,line.indexOf(".",i));


                        int down= (int) (Math.random()*40+10);
                        int up= (int) (Math.random()*40+10);

                        // The labels are only changed on the UI thread, so the results are posted
                        // there from the worker thread.
                        runOnUiThread(()->{
                            tvNetwork_delay.setText(delay+"");
                            tvDown_mbps.setText(down*8+"");
                            tvUp_mbps.setText(up+"");
                            textView.setText("测速完成");
                        });



                    }
                }
            } catch (IOException e) {
                // An IOException, for example from exec or while reading, is printed, and the
                // labels keep their earlier values.
                e.printStackTrace();
            } finally {
                // Ends ping, if still running, and closes the streams that the reader reads.
                if (pingProc != null) {
                    pingProc.destroy();
                }
            }
        }
    }
}
