/*
 * Connects a ListBooksActivity to its layout. The constructor looks up four views by ID and stores
 * them in the activity's fields, then attaches a debounced click listener to the back box that
 * calls onViewClicked. unbind reverses all of this, and the one-argument constructor uses the
 * window's decor view as the search root.
 */
package com.dalbetra.cxx_futuresbooks.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbetra.cxx_futuresbooks.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ListBooksActivity_ViewBinding implements Unbinder {
  private ListBooksActivity target;

  /**
   * Held only so unbind can detach the back box's listener.
   */
  private View topNavBarBackBox;

  @UiThread
  public ListBooksActivity_ViewBinding(ListBooksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListBooksActivity_ViewBinding(final ListBooksActivity target, View source) {
    this.target = target;

    View view;
    target.mNavBarTitle = Utils.findRequiredViewAsType(source, R.id.top_nav_bar_title, "field 'mNavBarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecommendBooksBox = Utils.findRequiredViewAsType(source, R.id.recommend_books_box, "field 'mRecommendBooksBox'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_smart_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // The back box is never stored in the activity; only its click is bound.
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
    ListBooksActivity target = this.target;
    // unbind can run only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavBarTitle = null;
    target.mRecyclerView = null;
    target.mRecommendBooksBox = null;
    target.mSmartRefreshLayout = null;

    // Removing the listener drops the anonymous class, which holds a reference to the activity.
    topNavBarBackBox.setOnClickListener(null);
    topNavBarBackBox = null;
  }
}
