/*
 * Plays a timed Wi-Fi optimization sequence. startOptimization shows the SSID, resets the three
 * step rows, starts two counter-rotating circle animations and launches an OptimizeThread. That
 * thread sleeps through a fixed schedule and posts each visibility change to the UI thread,
 * finishing after 8 seconds with a randomly chosen percentage. Tapping the result image calls
 * startOptimization again, which reuses the cached animations and starts a fresh thread.
 */
package com.beldetro.mywifi.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beldetro.mywifi.R;

import app.base.BaseActivity;
import app.wifi.WifiHelper;

import java.util.Locale;
import java.util.Random;

/**
 * 网络优化
 */
public class NetOptActivity extends BaseActivity {

    public ImageView ivImg, ivRocket, ivCircleOut, ivCircleIn, ivSignalOpt, ivSignalEnh, ivSignalIntelligent;
    public ProgressBar pbSignalOpt, pbSignalEnh, pbSignalIntelligent;
    public ConstraintLayout clOpting;
    public TextView tvWifiName, tvText2, tvPercent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_net_opt;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        titleView.setText(getString(R.string.tv_net_opt));
        titleView.setTextColor(getResources().getColor(R.color.white));
        backButton.setImageResource(R.mipmap.icon_back_white);
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_0379FC));
        setToolbarVisible(true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        startOptimization();
    }

    /**
     * Built on first use and then cached, so each rerun restarts the same animation objects
     * instead of building new ones.
     */
    public AnimationSet circleOutAnim, circleInAnim;

    /**
     * 开始优化
     */
    public void startOptimization() {
        // 初始数据
        String ssid = WifiHelper.getInstance(context).getSsid();
        // Only pbSignalOpt starts visible; the other two spinners and all three check icons appear
        // later from OptimizeThread.
        tvWifiName.setText(ssid);
        ivImg.setVisibility(View.INVISIBLE);
        ivSignalOpt.setVisibility(View.INVISIBLE);
        ivSignalEnh.setVisibility(View.INVISIBLE);
        ivSignalIntelligent.setVisibility(View.INVISIBLE);
        pbSignalOpt.setVisibility(View.VISIBLE);
        pbSignalEnh.setVisibility(View.INVISIBLE);
        pbSignalIntelligent.setVisibility(View.INVISIBLE);
        clOpting.setVisibility(View.VISIBLE);
        ivCircleOut.setVisibility(View.VISIBLE);
        ivCircleIn.setVisibility(View.VISIBLE);
        ivRocket.setVisibility(View.VISIBLE);
        tvPercent.setVisibility(View.INVISIBLE);

        if (circleOutAnim == null) {
            circleOutAnim = new AnimationSet(false);
            // Turns 360×15 = 5400 degrees about the view's centre in 7000 ms, about 771 degrees
            // (2.1 turns) per second; the inner circle below spins the same amount the opposite
            // way.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360 * 15, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(7000);
            circleOutAnim.addAnimation(rotateAnimation);
        }
        ivCircleOut.startAnimation(circleOutAnim);

        if (circleInAnim == null) {
            circleInAnim = new AnimationSet(false);
            RotateAnimation rotateAnimation = new RotateAnimation(0, -360 * 15, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(7000);
            circleInAnim.addAnimation(rotateAnimation);
        }
        ivCircleIn.startAnimation(circleInAnim);

        // 开始优化
        OptimizeThread optimizeThread = new OptimizeThread();
        // Each call starts a new thread; the image that triggers reruns stays invisible until a
        // run finishes, so a rerun can only begin once the previous result is shown.
        optimizeThread.start();
    }

    /**
     * 重新优化
     */
    public void onClick(View view) {
        // Bound to ivImg by the view binding; restarts the whole sequence from the reset state.
        startOptimization();
    }

    /**
     * 优化线程
     */
    public class OptimizeThread extends Thread {

        /**
         * Timeline from the start: at 1 s the enh spinner shows, at 2 s the intelligent spinner
         * shows, at 3 s opt is done, at 5 s enh is done, at 7 s intelligent is done, and at 8 s
         * the result appears. Each view change goes through runOnUiThread because views may only
         * be touched on the main thread.
         */
        @Override
        public void run() {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // An interrupt only prints the stack trace, and the sequence continues with the
                // next step.
                e.printStackTrace();
            }
            runOnUiThread(() -> pbSignalEnh.setVisibility(View.VISIBLE));
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            runOnUiThread(() -> pbSignalIntelligent.setVisibility(View.VISIBLE));
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            runOnUiThread(() -> {
                pbSignalOpt.setVisibility(View.GONE);
                ivSignalOpt.setVisibility(View.VISIBLE);
            });
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            runOnUiThread(() -> {
                pbSignalEnh.setVisibility(View.GONE);
                ivSignalEnh.setVisibility(View.VISIBLE);
            });
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            runOnUiThread(() -> {
                pbSignalIntelligent.setVisibility(View.GONE);
                ivSignalIntelligent.setVisibility(View.VISIBLE);
            });
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            runOnUiThread(() -> {
                // Seeded with the current time. nextInt(4) gives 0..3, so percent is 94..97; for
                // example, 2 gives 96, shown as 您的网络优化了96% and 96%.
                Random random = new Random(System.currentTimeMillis());
                ivCircleOut.setVisibility(View.GONE);
                ivCircleIn.setVisibility(View.GONE);
                ivRocket.setVisibility(View.GONE);
                // Hides the rotating circles and the in-progress layout and reveals the result
                // image, which also serves as the retry button.
                clOpting.setVisibility(View.GONE);
                ivImg.setVisibility(View.VISIBLE);
                tvPercent.setVisibility(View.VISIBLE);
                int percent = random.nextInt(4) + 94;
                tvText2.setText(String.format(Locale.getDefault(), "您的网络优化了%d%%", percent));
                tvPercent.setText(String.format(Locale.getDefault(), "%d%%", percent));
            });
        }
    }

}
