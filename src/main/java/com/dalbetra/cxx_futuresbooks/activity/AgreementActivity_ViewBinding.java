package com.dalbetra.cxx_futuresbooks.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbetra.cxx_futuresbooks.R;

/**
 * Binds the title, the web view and the back click, and clears them in unbind.
 */
public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  private View topNavBarBackBox;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    target.mNavBarTitle = Utils.findRequiredViewAsType(source, R.id.top_nav_bar_title, "field 'mNavBarTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.agreement_web_view, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.top_nav_bar_back_box, "method 'onViewClicked'");
    topNavBarBackBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavBarTitle = null;
    target.mWebView = null;

    topNavBarBackBox.setOnClickListener(null);
    topNavBarBackBox = null;
  }
}
