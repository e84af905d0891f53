/*
 * Assigns QuestionDetailsFragment's recycler view and title view from an inflated layout and
 * clears them on unbind. Each lookup fails when the id is missing or has another type, and a
 * second unbind throws IllegalStateException.
 */
package com.dalbetra.cxx_futuresbooks.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbetra.cxx_futuresbooks.R;

public class QuestionDetailsFragment_ViewBinding implements Unbinder {
  private QuestionDetailsFragment target;

  @UiThread
  public QuestionDetailsFragment_ViewBinding(QuestionDetailsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.question_details_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mQuestionDetailsTitle = Utils.findRequiredViewAsType(source, R.id.question_details_title, "field 'mQuestionDetailsTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionDetailsFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fragment fields become null after this point.
    target.mRecyclerView = null;
    target.mQuestionDetailsTitle = null;
  }
}
