/*
 * Connects UpdateUserInfoActivity's five view fields to views found in a source view. It also
 * routes clicks on five boxes (back, avatar select, intro, nickname, sex) to the single
 * onViewClicked(View) handler. unbind reverses both steps and may run only once.
 */
package com.dalbetra.cxx_futuresbooks.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbetra.cxx_futuresbooks.R;

public class UpdateUserInfoActivity_ViewBinding implements Unbinder {
  private UpdateUserInfoActivity target;

  /**
   * Each of these fields holds one clicked box so unbind can remove its listener; nothing else
   * reads them.
   */
  private View view7f090276;

  private View view7f0902a6;

  private View view7f0902a3;

  private View view7f0902a5;

  private View view7f0902a7;

  public UpdateUserInfoActivity_ViewBinding(UpdateUserInfoActivity target) {
    // With no source given, the window's decor view is searched, so all ten ids must exist in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateUserInfoActivity_ViewBinding(final UpdateUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails during binding when the id is absent or the view is not a
    // TextView or ImageView as stated. Missing views therefore show up at once, not as nulls
    // later.
    target.mNavBarTitle = Utils.findRequiredViewAsType(source, R.id.top_nav_bar_title, "field 'mNavBarTitle'", TextView.class);
    target.mUpdateUserInfoSexTag = Utils.findRequiredViewAsType(source, R.id.update_user_info_sex_tag, "field 'mUpdateUserInfoSexTag'", TextView.class);
    target.mHeaderImg = Utils.findRequiredViewAsType(source, R.id.update_user_info_header_img, "field 'mHeaderImg'", ImageView.class);
    target.mUserInfoIntro = Utils.findRequiredViewAsType(source, R.id.update_user_info_intro, "field 'mUserInfoIntro'", TextView.class);
    target.mUserInfoNickName = Utils.findRequiredViewAsType(source, R.id.update_user_info_nick_name, "field 'mUserInfoNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_nav_bar_back_box, "method 'onViewClicked'");
    view7f090276 = view;
    // Every listener passes the clicked view itself, so onViewClicked can branch on its id. The
    // intro and nickname boxes share one branch in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_user_info_select_box, "method 'onViewClicked'");
    view7f0902a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_user_info_intro_box, "method 'onViewClicked'");
    view7f0902a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_user_info_nick_name_box, "method 'onViewClicked'");
    view7f0902a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_user_info_sex_box, "method 'onViewClicked'");
    view7f0902a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateUserInfoActivity target = this.target;
    // The first call sets target to null, so calling unbind again throws rather than touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavBarTitle = null;
    target.mUpdateUserInfoSexTag = null;
    target.mHeaderImg = null;
    target.mUserInfoIntro = null;
    target.mUserInfoNickName = null;

    // Listeners are removed so the kept views no longer call back into a finished activity.
    view7f090276.setOnClickListener(null);
    view7f090276 = null;
    view7f0902a6.setOnClickListener(null);
    view7f0902a6 = null;
    view7f0902a3.setOnClickListener(null);
    view7f0902a3 = null;
    view7f0902a5.setOnClickListener(null);
    view7f0902a5 = null;
    view7f0902a7.setOnClickListener(null);
    view7f0902a7 = null;
  }
}
