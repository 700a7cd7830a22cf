/*
 * Assigns the layout's web view to WebViewActivity.web as a CustomWebView; the lookup throws if
 * the id is missing or the view has another type.
 */
package com.beldetro.mywifi.activity;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.beldetro.mywifi.R;
import com.beldetro.mywifi.customview.CustomWebView;

public class WebViewActivity_ViewBinding implements Unbinder {
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {

    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", CustomWebView.class);
  }

  @Override
  public void unbind() {
  }
}
