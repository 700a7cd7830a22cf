/*
 * Fills all fourteen of NetOptActivity's view fields from the layout, each through a lookup that
 * fails with the quoted field description if the id is missing or has another type. Only ivImg
 * gets a click listener, which forwards debounced taps to NetOptActivity.onClick to rerun the
 * optimization.
 */
package com.beldetro.mywifi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetro.mywifi.R;

public class NetOptActivity_ViewBinding implements Unbinder {

    public NetOptActivity_ViewBinding(NetOptActivity target, View source) {
        target.ivRocket = Utils.findRequiredViewAsType(source, R.id.iv_rocket, "field 'ivRocket'", ImageView.class);
        target.ivCircleOut = Utils.findRequiredViewAsType(source, R.id.iv_circle_out, "field 'ivCircleOut'", ImageView.class);
        target.ivCircleIn = Utils.findRequiredViewAsType(source, R.id.iv_circle_in, "field 'ivCircleIn'", ImageView.class);
        target.ivSignalOpt = Utils.findRequiredViewAsType(source, R.id.iv_signal_opt, "field 'ivSignalOpt'", ImageView.class);
        target.ivSignalEnh = Utils.findRequiredViewAsType(source, R.id.iv_signal_enh, "field 'ivSignalEnh'", ImageView.class);
        target.ivSignalIntelligent = Utils.findRequiredViewAsType(source, R.id.iv_signal_intelligent, "field 'ivSignalIntelligent'", ImageView.class);
        // The three ProgressBars use prob_* ids and the matching check icons use iv_signal_*;
        // OptimizeThread swaps each spinner for its icon.
        target.pbSignalOpt = Utils.findRequiredViewAsType(source, R.id.prob_signal_opt, "field 'pbSignalOpt'", ProgressBar.class);
        target.pbSignalEnh = Utils.findRequiredViewAsType(source, R.id.prob_signal_enh, "field 'pbSignalEnh'", ProgressBar.class);
        target.pbSignalIntelligent = Utils.findRequiredViewAsType(source, R.id.prob_signal_intelligent, "field 'pbSignalIntelligent'", ProgressBar.class);
        // ivImg is first looked up as a plain View so that the same view can take the click
        // listener after being cast.
        View view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onClick'");
        target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.clOpting = Utils.findRequiredViewAsType(source, R.id.cl_opt_ing, "field 'clOpting'", ConstraintLayout.class);
        target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
        target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tvText2'", TextView.class);
        target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    }

    /**
     * Empty, so nothing is released on unbind.
     */
    @Override
    public void unbind() {
    }
}
