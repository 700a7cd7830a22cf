/*
 * Wires MainActivity's views: looks up the pager and the four bar TextViews in the inflated
 * layout, stores them in the activity's public fields, and routes each bar click to
 * MainActivity.onClick.
 */
package com.beldetro.mywifi.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetro.mywifi.R;
import com.beldetro.mywifi.customview.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        // 用于切换fragment的viewPager
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
        // findRequiredView fails with an error built from the quoted description if the id is
        // missing, so every id here must exist in the layout passed as source.
        View view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onClick'");
        target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
        // DebouncingOnClickListener drops a click that follows another too closely, so a fast
        // double tap reaches onClick once; onClick tells the four tabs apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_msg, "field 'tvMsg' and method 'onClick'");
        target.tvMsg = Utils.castView(view, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onClick'");
        target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_me, "field 'tvMe' and method 'onClick'");
        target.tvMe = Utils.castView(view, R.id.tv_me, "field 'tvMe'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Empty, so the fields and click listeners stay in place after unbinding.
     */
    @Override
    public void unbind() {
    }
}
