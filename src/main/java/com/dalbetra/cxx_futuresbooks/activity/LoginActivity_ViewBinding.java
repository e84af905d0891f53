/*
 * Binds LoginActivity's top box, pager and title by ID, and wires the back box to onViewClicked
 * through a debounced listener. unbind clears the fields and the listener, and it can run only
 * once.
 */
package com.dalbetra.cxx_futuresbooks.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbetra.cxx_futuresbooks.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginBackBox;

  /**
   * Searches the activity's decor view, so the content layout must already be set when this runs.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mLoginTopBox = Utils.findRequiredViewAsType(source, R.id.login_top_box, "field 'mLoginTopBox'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.login_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mLoginTitle = Utils.findRequiredViewAsType(source, R.id.login_title, "field 'mLoginTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_back_box, "method 'onViewClicked'");
    loginBackBox = view;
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
    LoginActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginTopBox = null;
    target.mViewPager = null;
    target.mLoginTitle = null;

    // Detaching the listener releases the anonymous class that holds the activity.
    loginBackBox.setOnClickListener(null);
    loginBackBox = null;
  }
}
