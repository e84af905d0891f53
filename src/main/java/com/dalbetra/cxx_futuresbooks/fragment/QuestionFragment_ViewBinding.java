/*
 * Binds the four views QuestionFragment marks with @BindView: the constructor finds each one by id
 * in source and assigns it to the fragment's field, and unbind clears those fields again.
 */
package com.dalbetra.cxx_futuresbooks.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbetra.cxx_futuresbooks.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuestionFragment_ViewBinding implements Unbinder {
  private QuestionFragment target;

  public QuestionFragment_ViewBinding(QuestionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // naming the field in its message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.question_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTopNavBarTitle = Utils.findRequiredViewAsType(source, R.id.top_nav_bar_title, "field 'mTopNavBarTitle'", TextView.class);
    target.mTopNavBarBackBox = Utils.findRequiredViewAsType(source, R.id.top_nav_bar_back_box, "field 'mTopNavBarBackBox'", RelativeLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.question_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    QuestionFragment target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTopNavBarTitle = null;
    target.mTopNavBarBackBox = null;
    target.mSmartRefreshLayout = null;
  }
}
