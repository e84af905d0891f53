/*
 * Looks up IndexActivity's view pager and tab bar from a root view and assigns them to its fields.
 * There are no click bindings, so unbind only nulls those two fields, and it throws if called a
 * second time.
 */
package com.dalbetra.cxx_futuresbooks.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.dalbetra.cxx_futuresbooks.R;
import com.winks.utils.widget.NoScrollViewPager;

public class IndexActivity_ViewBinding implements Unbinder {
  private IndexActivity target;

  public IndexActivity_ViewBinding(IndexActivity target) {
    // Defaults the search root to the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public IndexActivity_ViewBinding(IndexActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    target.mQMUITabSegment = Utils.findRequiredViewAsType(source, R.id.main_tab, "field 'mQMUITabSegment'", QMUITabSegment.class);
  }

  @Override
  public void unbind() {
    IndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mQMUITabSegment = null;
  }
}
