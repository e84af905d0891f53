/*
 * Connects QuestionActivity's annotated fields to views found under a root view and sends clicks
 * on the back box to onViewClicked through a debouncing listener. unbind clears the fields and the
 * listener and can run only once; a second call throws IllegalStateException.
 */
package com.dalbetra.cxx_futuresbooks.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbetra.cxx_futuresbooks.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View backView;

  public QuestionActivity_ViewBinding(QuestionActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is absent or the view has another type.
    target.mNavigationBarTitle = Utils.findRequiredViewAsType(source, R.id.top_nav_bar_title, "field 'mNavigationBarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.special_recommend_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.special_recommend_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.top_nav_bar_back_box, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QuestionActivity target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationBarTitle = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
