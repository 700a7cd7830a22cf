package com.beldetro.mywifi.activity;

import android.view.View;

import butterknife.Unbinder;

import c.b.c_2;

import com.beldetro.mywifi.R;
import com.beldetro.mywifi.customview.CustomWebView;

/**
 * Binds only the WebView. unbind is empty, so the reference stays set.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {

    target.web = c_2.b(source, R.id.web, "field 'web'", CustomWebView.class);
  }

  @Override
  public void unbind() {
  }
}
