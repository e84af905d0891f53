/*
 * Binds MessageActivity's title view by ID and attaches a debounced click listener to the back box
 * that calls onViewClicked. unbind clears both, and it throws if the binding was already cleared.
 */
package com.dalbetra.cxx_futuresbooks.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbetra.cxx_futuresbooks.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * Held only so unbind can detach the listener.
   */
  private View topNavBarBackBox;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.mNavBarTitle = Utils.findRequiredViewAsType(source, R.id.top_nav_bar_title, "field 'mNavBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_nav_bar_back_box, "method 'onViewClicked'");
    topNavBarBackBox = view;
    // The debouncing wrapper filters out rapid repeat taps before it calls onViewClicked.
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
    MessageActivity target = this.target;
    // The null check makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavBarTitle = null;

    topNavBarBackBox.setOnClickListener(null);
    topNavBarBackBox = null;
  }
}
