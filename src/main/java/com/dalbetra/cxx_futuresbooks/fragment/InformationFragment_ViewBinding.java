/*
 * Connects InformationFragment to its inflated view. The constructor finds the title, list and
 * refresh views by id and stores them in the fragment's fields, then gives the search box a
 * debouncing click listener that calls onViewClicked. unbind clears all of this.
 */
package com.dalbetra.cxx_futuresbooks.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbetra.cxx_futuresbooks.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InformationFragment_ViewBinding implements Unbinder {
  private InformationFragment target;

  /**
   * Keeps the search box so unbind can detach its click listener.
   */
  private View view2131296542;

  public InformationFragment_ViewBinding(final InformationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or has another type, and the quoted text
    // names the field in that error.
    target.mInformationTitle = Utils.findRequiredViewAsType(source, R.id.information_title, "field 'mInformationTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.layout_smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.index_header_bar_search_box, "method 'onViewClicked'");
    view2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InformationFragment target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInformationTitle = null;
    target.mRecyclerView = null;
    target.mSmartRefresh = null;

    // Removing the listener drops its hold on the fragment, which it holds through the captured
    // target.
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
  }
}
