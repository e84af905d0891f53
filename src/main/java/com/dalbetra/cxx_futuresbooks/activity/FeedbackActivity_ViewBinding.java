/*
 * Binds FeedbackActivity's title and two inputs from a root view. It attaches debounced click
 * listeners to the back box and the submit button, and both forward the clicked view to
 * onViewClicked(View) so it can switch on the id. unbind clears the fields, removes both listeners
 * and throws if the bindings were already cleared.
 */
package com.dalbetra.cxx_futuresbooks.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbetra.cxx_futuresbooks.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view7f090276;

  private View view7f0900e6;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // The decor view is the search root, so any view missing from the set layout makes the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mNavBarTitle = Utils.findRequiredViewAsType(source, R.id.top_nav_bar_title, "field 'mNavBarTitle'", TextView.class);
    target.mFeedbackPhoneInput = Utils.findRequiredViewAsType(source, R.id.feedback_phone_input, "field 'mFeedbackPhoneInput'", EditText.class);
    target.mFeedbackContextInput = Utils.findRequiredViewAsType(source, R.id.feedback_context_input, "field 'mFeedbackContextInput'", EditText.class);
    // These two clickable views have no fields in the activity; they are kept here only so unbind
    // can remove their listeners.
    view = Utils.findRequiredView(source, R.id.top_nav_bar_back_box, "method 'onViewClicked'");
    view7f090276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_submit_btn, "method 'onViewClicked'");
    view7f0900e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavBarTitle = null;
    target.mFeedbackPhoneInput = null;
    target.mFeedbackContextInput = null;

    view7f090276.setOnClickListener(null);
    view7f090276 = null;
    view7f0900e6.setOnClickListener(null);
    view7f0900e6 = null;
  }
}
