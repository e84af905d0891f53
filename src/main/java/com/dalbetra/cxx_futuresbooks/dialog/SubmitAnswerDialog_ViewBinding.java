/*
 * Binds SubmitAnswerDialog's text view field and routes clicks on its button and outer box to
 * onViewClicked. The two clicked views are held so unbind can strip their listeners. unbind also
 * nulls the field and refuses to run twice.
 */
package com.dalbetra.cxx_futuresbooks.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbetra.cxx_futuresbooks.R;

public class SubmitAnswerDialog_ViewBinding implements Unbinder {
  private SubmitAnswerDialog target;

  private View dialogSubmitAnswerBtn;

  private View dialogSubmitAnswerBox;

  public SubmitAnswerDialog_ViewBinding(SubmitAnswerDialog target) {
    // Searches from the dialog window's decor view, so the window must already exist.
    this(target, target.getWindow().getDecorView());
  }

  public SubmitAnswerDialog_ViewBinding(final SubmitAnswerDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView, so a layout change surfaces as an
    // exception here.
    target.mAnswerFenCount = Utils.findRequiredViewAsType(source, R.id.submit_answer_fen_count, "field 'mAnswerFenCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_submit_answer_btn, "method 'onViewClicked'");
    dialogSubmitAnswerBtn = view;
    // Debounced listener that forwards the clicked view; the dialog then dismisses for either id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_submit_answer_box, "method 'onViewClicked'");
    dialogSubmitAnswerBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitAnswerDialog target = this.target;
    // Fails on a repeated unbind because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnswerFenCount = null;

    dialogSubmitAnswerBtn.setOnClickListener(null);
    dialogSubmitAnswerBtn = null;
    dialogSubmitAnswerBox.setOnClickListener(null);
    dialogSubmitAnswerBox = null;
  }
}
