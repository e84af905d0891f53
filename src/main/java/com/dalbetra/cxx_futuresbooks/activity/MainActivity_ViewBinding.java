/*
 * Binds MainActivity's pager and tab segment by ID. There are no click bindings, so unbind only
 * nulls the two fields, and a second call throws.
 */
package com.dalbetra.cxx_futuresbooks.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.dalbetra.cxx_futuresbooks.R;
import com.winks.utils.widget.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    target.mQMUITabSegment = Utils.findRequiredViewAsType(source, R.id.main_tab, "field 'mQMUITabSegment'", QMUITabSegment.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mQMUITabSegment = null;
  }
}
