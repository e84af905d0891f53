/*
 * Binds AnswerCardActivity's title, grid and submit button from a root view and routes clicks on
 * the submit button and the back box to its onViewClicked. Each required view is looked up by id,
 * and a missing one stops binding with an exception naming the field. The stored view references
 * let unbind detach the listeners later.
 */
package com.dalbetra.cxx_futuresbooks.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbetra.cxx_futuresbooks.R;

public class AnswerCardActivity_ViewBinding implements Unbinder {
  private AnswerCardActivity target;

  private View answerCardSubmitBtnView;

  private View topNavBarBackBoxView;

  public AnswerCardActivity_ViewBinding(AnswerCardActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AnswerCardActivity_ViewBinding(final AnswerCardActivity target, View source) {
    this.target = target;

    View view;
    target.mNavigationBarTitle = Utils.findRequiredViewAsType(source, R.id.top_nav_bar_title, "field 'mNavigationBarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.answer_card_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.answer_card_submit_btn, "field 'mCardSubmitBtn' and method 'onViewClicked'");
    target.mCardSubmitBtn = Utils.castView(view, R.id.answer_card_submit_btn, "field 'mCardSubmitBtn'", Button.class);
    answerCardSubmitBtnView = view;
    // The debouncing listener drops further clicks until the main thread resets it, so a fast
    // double tap reaches onViewClicked once.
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
    AnswerCardActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationBarTitle = null;
    target.mRecyclerView = null;
    target.mCardSubmitBtn = null;

    // Listeners are removed through the stored views, since the activity's button field is already
    // nulled and the back box has no field at all.
    answerCardSubmitBtnView.setOnClickListener(null);
    answerCardSubmitBtnView = null;
    topNavBarBackBoxView.setOnClickListener(null);
    topNavBarBackBoxView = null;
  }
}
