/*
 * Wires AboutActivity to its inflated layout. The constructor looks up four TextViews by id and
 * stores them in the activity's public fields. It then attaches a click listener to four more
 * views, and each listener forwards the click to AboutActivity.onViewClicked, which tells the
 * views apart by id.
 */
package com.beldetro.mywifi.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetro.mywifi.R;

public class AboutActivity_ViewBinding implements Unbinder {
    @Override
    public void unbind() {

    }

    public AboutActivity_ViewBinding(final AboutActivity target, View source) {

        // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the
        // quoted description names the field in that error.
        target.tv_bb = Utils.findRequiredViewAsType(source, R.id.tv_bb, "field 'tv_bb'", TextView.class);
        target.tv_vx = Utils.findRequiredViewAsType(source, R.id.tv_vx, "field 'tv_vx'", TextView.class);
        target.tv_website = Utils.findRequiredViewAsType(source, R.id.tv_website, "field 'tv_website'", TextView.class);
        target.tv_cooperation = Utils.findRequiredViewAsType(source, R.id.tv_cooperation, "field 'tv_cooperation'", TextView.class);
        // DebouncingOnClickListener suppresses rapid repeat clicks, so one tap yields one
        // onViewClicked call; the same listener shape repeats for the other three ids.
        Utils.findRequiredView(source, R.id.rl_service, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        Utils.findRequiredView(source, R.id.rl_website, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        Utils.findRequiredView(source, R.id.rl_cooperation, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        Utils.findRequiredView(source, R.id.button_ok, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }
}
