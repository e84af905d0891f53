/*
 * Connects QuestionDetailsActivity's annotated fields to views found under a root view and sends
 * clicks from four views, the question button, back box, previous and next, to the one
 * onViewClicked, which tells them apart by view id. Each click passes through a debouncing
 * listener. The question button is both a field and a click target, so it is found once as a View
 * and then cast. unbind clears the fields and detaches every listener and can run only once.
 */
package com.dalbetra.cxx_futuresbooks.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbetra.cxx_futuresbooks.R;

public class QuestionDetailsActivity_ViewBinding implements Unbinder {
  private QuestionDetailsActivity target;

  /**
   * These four views are held only so unbind can detach their listeners.
   */
  private View questionButtonView;

  private View lastQuestionView;

  private View nextQuestionView;

  private View backView;

  public QuestionDetailsActivity_ViewBinding(QuestionDetailsActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionDetailsActivity_ViewBinding(final QuestionDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is absent or the view has another type.
    target.mNavigationBarBox = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar_box, "field 'mNavigationBarBox'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.question_details_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mNavigationBarBackImg = Utils.findRequiredViewAsType(source, R.id.top_nav_bar_back_image, "field 'mNavigationBarBackImg'", ImageView.class);
    target.mQuestionDetailsCountText = Utils.findRequiredViewAsType(source, R.id.question_details_count_text, "field 'mQuestionDetailsCountText'", TextView.class);
    target.mQuestionDetailsType = Utils.findRequiredViewAsType(source, R.id.question_details_type, "field 'mQuestionDetailsType'", TextView.class);
    // Found as a plain View for the listener, then cast to Button for the field; a view of another
    // type fails at the cast.
    view = Utils.findRequiredView(source, R.id.question_details_question_btn, "field 'mQuestionDetailsBtn' and method 'onViewClicked'");
    target.mQuestionDetailsBtn = Utils.castView(view, R.id.question_details_question_btn, "field 'mQuestionDetailsBtn'", Button.class);
    questionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(clickedView);
      }
    });
    // The back box, previous and next views are only click targets and get no field.
    view = Utils.findRequiredView(source, R.id.top_nav_bar_back_box, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_details_last_question, "method 'onViewClicked'");
    lastQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_details_next_question, "method 'onViewClicked'");
    nextQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionDetailsActivity target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity holding views after unbind.
    target.mNavigationBarBox = null;
    target.mViewPager = null;
    target.mNavigationBarBackImg = null;
    target.mQuestionDetailsCountText = null;
    target.mQuestionDetailsType = null;
    target.mQuestionDetailsBtn = null;

    // Removing each listener means these views no longer call into the activity.
    questionButtonView.setOnClickListener(null);
    questionButtonView = null;
    backView.setOnClickListener(null);
    backView = null;
    lastQuestionView.setOnClickListener(null);
    lastQuestionView = null;
    nextQuestionView.setOnClickListener(null);
    nextQuestionView = null;
  }
}
