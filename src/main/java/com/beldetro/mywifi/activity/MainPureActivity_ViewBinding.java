/*
 * Binds MainPureActivity's pager and its two bar TextViews from the layout, and sends both bars'
 * debounced clicks to MainPureActivity.onClick.
 */
package com.beldetro.mywifi.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetro.mywifi.R;
import com.beldetro.mywifi.customview.NoScrollViewPager;

public class MainPureActivity_ViewBinding implements Unbinder {

    public MainPureActivity_ViewBinding(final MainPureActivity target, View source) {
        // 用于切换fragment的viewPager
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
        // A missing id makes findRequiredView fail with the quoted field description, so tv_home
        // and tv_me must exist in the layout passed as source.
        View view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onClick'");
        target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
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
     * Does nothing; the bound fields and listeners are left as they are.
     */
    @Override
    public void unbind() {
    }
}
