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

/**
 * Binds every NetOptActivity view. Each is required, so a missing id, or a view of another type,
 * fails with an exception at bind time.
 */
public class NetOptActivity_ViewBinding implements Unbinder {

    public NetOptActivity_ViewBinding(NetOptActivity castObj, View source) {
        castObj.ivRocket = Utils.findRequiredViewAsType(source, R.id.iv_rocket, "field 'ivRocket'", ImageView.class);
        castObj.ivCircleOut = Utils.findRequiredViewAsType(source, R.id.iv_circle_out, "field 'ivCircleOut'", ImageView.class);
        castObj.ivCircleIn = Utils.findRequiredViewAsType(source, R.id.iv_circle_in, "field 'ivCircleIn'", ImageView.class);
        castObj.ivSignalOpt = Utils.findRequiredViewAsType(source, R.id.iv_signal_opt, "field 'ivSignalOpt'", ImageView.class);
        castObj.ivSignalEnh = Utils.findRequiredViewAsType(source, R.id.iv_signal_enh, "field 'ivSignalEnh'", ImageView.class);
        castObj.ivSignalIntelligent = Utils.findRequiredViewAsType(source, R.id.iv_signal_intelligent, "field 'ivSignalIntelligent'", ImageView.class);
        castObj.pbSignalOpt = Utils.findRequiredViewAsType(source, R.id.prob_signal_opt, "field 'pbSignalOpt'", ProgressBar.class);
        castObj.pbSignalEnh = Utils.findRequiredViewAsType(source, R.id.prob_signal_enh, "field 'pbSignalEnh'", ProgressBar.class);
        castObj.pbSignalIntelligent = Utils.findRequiredViewAsType(source, R.id.prob_signal_intelligent, "field 'pbSignalIntelligent'", ProgressBar.class);
        // ivImg is the only clickable view and acts as the restart control. It takes taps only
        // while visible, which is after a run has finished.
        View view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onClick'");
        castObj.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
        // Debounced, so a quick double tap on ivImg calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                castObj.onClick(v);
            }
        });
        // Bound as ConstraintLayout, so the view with id cl_opt_ing must be that type in the
        // layout.
        castObj.clOpting = Utils.findRequiredViewAsType(source, R.id.cl_opt_ing, "field 'clOpting'", ConstraintLayout.class);
        castObj.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
        castObj.tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tvText2'", TextView.class);
        castObj.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
