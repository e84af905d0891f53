/*
 * Connects QuestionDialog's two answer text views to its fields and routes clicks on the close
 * area and the outer box to its onViewClicked. Views are looked up under a root view, and the
 * clicked ones are kept so unbind can detach their listeners. unbind clears everything and may be
 * called only once.
 */
package com.dalbetra.cxx_futuresbooks.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbetra.cxx_futuresbooks.R;

public class QuestionDialog_ViewBinding implements Unbinder {
  private QuestionDialog target;

  private View dialogQuestionCloseBox;

  private View dialogQuestionBox;

  public QuestionDialog_ViewBinding(QuestionDialog target) {
    // Uses the dialog window's decor view as the search root, so the window must exist.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionDialog_ViewBinding(final QuestionDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw instead of returning null when the id is missing or the view has a
    // different type.
    target.mQuestionAnswerText = Utils.findRequiredViewAsType(source, R.id.dialog_question_answer_text, "field 'mQuestionAnswerText'", TextView.class);
    target.mQuestionAnswerAnalysis = Utils.findRequiredViewAsType(source, R.id.dialog_question_answer_analysis, "field 'mQuestionAnswerAnalysis'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_question_close_box, "method 'onViewClicked'");
    dialogQuestionCloseBox = view;
    // The debounced listener forwards the clicked view, and onViewClicked dismisses for either id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_question_box, "method 'onViewClicked'");
    dialogQuestionBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionDialog target = this.target;
    // Guards against a second unbind, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuestionAnswerText = null;
    target.mQuestionAnswerAnalysis = null;

    dialogQuestionCloseBox.setOnClickListener(null);
    dialogQuestionCloseBox = null;
    dialogQuestionBox.setOnClickListener(null);
    dialogQuestionBox = null;
  }
}
