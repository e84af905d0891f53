/*
 * Connects SearchActivity's views and handlers to its layout. The constructor looks up each
 * required view under the source view and stores it in the activity's fields. It also forwards
 * editor actions, after-text changes and debounced clicks to the activity's handler methods. The
 * private view fields and the text watcher are kept so that unbind can detach exactly those
 * listeners. Unbind then nulls the activity's fields and may run only once.
 */
package com.dalbetra.cxx_futuresbooks.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbetra.cxx_futuresbooks.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view7f09021d;

  private TextWatcher view7f09021dTextWatcher;

  private View view7f09021c;

  private View view7f09021e;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set when this is built.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, quoting this description, if the layout has no such id. The one view
    // found here serves as a field and as the source for two handlers.
    view = Utils.findRequiredView(source, R.id.search_top_input, "field 'mSearchTopInput', method 'onEditorAction', and method 'onTextChange'");
    target.mSearchTopInput = Utils.castView(view, R.id.search_top_input, "field 'mSearchTopInput'", EditText.class);
    view7f09021d = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return target.onEditorAction(textView, actionId, event);
      }
    });
    // Kept in a field because removeTextChangedListener needs the same instance. Only
    // afterTextChanged forwards, which matches the AFTER_TEXT_CHANGED callback the activity asked
    // for.
    view7f09021dTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onTextChange(editable);
      }
    };
    ((TextView) view).addTextChangedListener(view7f09021dTextWatcher);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.layout_smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.search_top_back_box, "method 'onViewClicked'");
    view7f09021c = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on back or
    // search reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_top_text_box, "method 'onViewClicked'");
    view7f09021e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second call throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchTopInput = null;
    target.mRecyclerView = null;
    target.mSmartRefresh = null;

    ((TextView) view7f09021d).setOnEditorActionListener(null);
    ((TextView) view7f09021d).removeTextChangedListener(view7f09021dTextWatcher);
    // The listeners are removed before the references are dropped, so these views no longer call
    // back into the unbound activity.
    view7f09021dTextWatcher = null;
    view7f09021d = null;
    view7f09021c.setOnClickListener(null);
    view7f09021c = null;
    view7f09021e.setOnClickListener(null);
    view7f09021e = null;
  }
}
