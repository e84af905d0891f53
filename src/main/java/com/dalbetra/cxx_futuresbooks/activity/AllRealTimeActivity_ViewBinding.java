package com.dalbetra.cxx_futuresbooks.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbetra.cxx_futuresbooks.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the title, the refresh layout, the list and the back click, and clears them in unbind.
 */
public class AllRealTimeActivity_ViewBinding implements Unbinder {
  private AllRealTimeActivity target;

  private View topNavBarBackBox;

  @UiThread
  public AllRealTimeActivity_ViewBinding(AllRealTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllRealTimeActivity_ViewBinding(final AllRealTimeActivity target, View source) {
    this.target = target;

    View view;
    target.mNavBarTitle = Utils.findRequiredViewAsType(source, R.id.top_nav_bar_title, "field 'mNavBarTitle'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.all_real_time_smart_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.all_real_time_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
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
    AllRealTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavBarTitle = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;

    topNavBarBackBox.setOnClickListener(null);
    topNavBarBackBox = null;
  }
}
