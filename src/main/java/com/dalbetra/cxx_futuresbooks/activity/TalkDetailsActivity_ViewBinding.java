/*
 * Connects TalkDetailsActivity's four view fields and its back-box click handler to views looked
 * up in a source view. unbind reverses this by clearing those fields and removing the listener. It
 * may be called only once.
 */
package com.dalbetra.cxx_futuresbooks.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbetra.cxx_futuresbooks.R;

public class TalkDetailsActivity_ViewBinding implements Unbinder {
  private TalkDetailsActivity target;

  /**
   * Keeps the back-box view so unbind can remove the click listener it set.
   */
  private View view7f090276;

  public TalkDetailsActivity_ViewBinding(TalkDetailsActivity target) {
    // With no source given, the window's decor view is searched, so every id must be in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public TalkDetailsActivity_ViewBinding(final TalkDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at binding time when the id is missing or the view is not the
    // stated type, rather than leaving a null field.
    target.mNavBarTitle = Utils.findRequiredViewAsType(source, R.id.top_nav_bar_title, "field 'mNavBarTitle'", TextView.class);
    target.mTalkTitle = Utils.findRequiredViewAsType(source, R.id.activity_talk_title, "field 'mTalkTitle'", TextView.class);
    target.mTalkImage = Utils.findRequiredViewAsType(source, R.id.activity_talk_image, "field 'mTalkImage'", ImageView.class);
    target.mTalkContext = Utils.findRequiredViewAsType(source, R.id.activity_talk_context, "field 'mTalkContext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_nav_bar_back_box, "method 'onViewClicked'");
    view7f090276 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so onViewClicked is not run twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TalkDetailsActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavBarTitle = null;
    target.mTalkTitle = null;
    target.mTalkImage = null;
    target.mTalkContext = null;

    view7f090276.setOnClickListener(null);
    view7f090276 = null;
  }
}
