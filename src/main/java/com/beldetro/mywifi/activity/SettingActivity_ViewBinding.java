package com.beldetro.mywifi.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.beldetro.mywifi.R;

/**
 * Binds SettingActivity fields by id and routes clicks from six views to onViewClicked. unbind is
 * empty, so listeners and field references stay set after unbind.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {

    View view;
    view = c_2.a(source, R.id.tv_message, "field 'tvMessage' and method 'onViewClicked'");
    target.tvMessage = c_2.a(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    view = c_2.a(source, R.id.rl_clear, "field 'rlClear' and method 'onViewClicked'");
    target.rlClear = c_2.a(view, R.id.rl_clear, "field 'rlClear'", RelativeLayout.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    view = c_2.a(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onViewClicked'");
    target.tvFeedback = c_2.a(view, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    // tvCache only gets a field, with no click listener.
    target.tvCache = c_2.b(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    // tv_logout and tv_out get only a click listener, with no field on the activity.
    view = c_2.a(source, R.id.tv_logout, "method 'onViewClicked'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    view = c_2.a(source, R.id.tv_out, "method 'onViewClicked'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    view = c_2.a(source, R.id.tv_xy, "method 'onViewClicked'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
