/*
 * Binds BookBuyActivity's title, list, input field and send button, and forwards clicks on the
 * send button and back box to its onViewClicked. Each lookup by id throws with the field name when
 * the view is missing, so the layout must contain all of them. unbind clears the fields and
 * listeners and can run only once.
 */
package com.dalbetra.cxx_futuresbooks.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbetra.cxx_futuresbooks.R;

public class BookBuyActivity_ViewBinding implements Unbinder {
  private BookBuyActivity target;

  private View bookBuyInputSendView;

  private View topNavBarBackBoxView;

  public BookBuyActivity_ViewBinding(BookBuyActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  public BookBuyActivity_ViewBinding(final BookBuyActivity target, View source) {
    this.target = target;

    View view;
    target.mNavBarTitle = Utils.findRequiredViewAsType(source, R.id.top_nav_bar_title, "field 'mNavBarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.book_buy_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mBuyInput = Utils.findRequiredViewAsType(source, R.id.book_buy_input, "field 'mBuyInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.book_buy_input_send, "field 'bookBuyInputSend' and method 'onViewClicked'");
    target.bookBuyInputSend = Utils.castView(view, R.id.book_buy_input_send, "field 'bookBuyInputSend'", Button.class);
    bookBuyInputSendView = view;
    // The debouncing listener ignores further clicks until the main thread resets it, so rapid
    // taps on send or back reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_nav_bar_back_box, "method 'onViewClicked'");
    topNavBarBackBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookBuyActivity target = this.target;
    // target is nulled on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavBarTitle = null;
    target.mRecyclerView = null;
    target.mBuyInput = null;
    target.bookBuyInputSend = null;

    // The stored views are used here because the activity's send button field was just nulled and
    // the back box was never stored in a field.
    bookBuyInputSendView.setOnClickListener(null);
    bookBuyInputSendView = null;
    topNavBarBackBoxView.setOnClickListener(null);
    topNavBarBackBoxView = null;
  }
}
