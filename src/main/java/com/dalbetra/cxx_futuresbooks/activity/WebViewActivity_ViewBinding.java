/*
 * Finds the web_view_box view, binds it to WebViewActivity.mWebViewBox, and clears it on unbind.
 * The one-argument constructor searches the activity's decor view. unbind throws on a second call
 * because the first call nulls target.
 */
package com.dalbetra.cxx_futuresbooks.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbetra.cxx_futuresbooks.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.mWebViewBox = Utils.findRequiredViewAsType(source, R.id.web_view_box, "field 'mWebViewBox'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebViewBox = null;
  }
}
