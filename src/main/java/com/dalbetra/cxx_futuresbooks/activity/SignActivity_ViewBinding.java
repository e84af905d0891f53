/*
 * Connects SignActivity to its layout. The constructor finds each required view under the source
 * view, casts it into the activity's fields, and routes debounced clicks on the check-in button
 * and the back box to onViewClicked. The two private view fields keep the views that received
 * listeners so that unbind can clear them. Unbind also nulls every bound field and throws if it
 * runs twice.
 */
package com.dalbetra.cxx_futuresbooks.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.dalbetra.cxx_futuresbooks.R;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  private View view7f09022d;

  private View view7f090276;

  public SignActivity_ViewBinding(SignActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    target.mNavBarTitle = Utils.findRequiredViewAsType(source, R.id.top_nav_bar_title, "field 'mNavBarTitle'", TextView.class);
    target.mCalendarViewBox = Utils.findRequiredViewAsType(source, R.id.sign_calendar_view_box, "field 'mCalendarViewBox'", QMUILinearLayout.class);
    target.mSignTime = Utils.findRequiredViewAsType(source, R.id.sign_time, "field 'mSignTime'", TextView.class);
    target.mCalendarDataView = Utils.findRequiredViewAsType(source, R.id.sign_calendar_data_view, "field 'mCalendarDataView'", CalendarView.class);
    // sign_btn is both the mSignSubmitBtn field and a click target, so it is looked up once and
    // then cast. A missing id, or a view that is not a QMUIRelativeLayout, fails here with the
    // quoted description.
    view = Utils.findRequiredView(source, R.id.sign_btn, "field 'mSignSubmitBtn' and method 'onViewClicked'");
    target.mSignSubmitBtn = Utils.castView(view, R.id.sign_btn, "field 'mSignSubmitBtn'", QMUIRelativeLayout.class);
    view7f09022d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mSignBtnText = Utils.findRequiredViewAsType(source, R.id.sign_btn_text, "field 'mSignBtnText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_nav_bar_back_box, "method 'onViewClicked'");
    view7f090276 = view;
    // Clicks are debounced, so a rapid double tap on back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    // A second unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavBarTitle = null;
    target.mCalendarViewBox = null;
    target.mSignTime = null;
    target.mCalendarDataView = null;
    target.mSignSubmitBtn = null;
    target.mSignBtnText = null;

    // Clearing the click listeners stops these views from calling back into an activity that has
    // been unbound.
    view7f09022d.setOnClickListener(null);
    view7f09022d = null;
    view7f090276.setOnClickListener(null);
    view7f090276 = null;
  }
}
