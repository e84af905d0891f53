/*
 * Binds ExerciseActivity's recycler view, title and back box from a root view and sends back-box
 * clicks to the no-argument onViewClicked. unbind clears the three fields and the back-box
 * listener, and it throws if called again.
 */
package com.dalbetra.cxx_futuresbooks.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbetra.cxx_futuresbooks.R;

public class ExerciseActivity_ViewBinding implements Unbinder {
  private ExerciseActivity target;

  private View view7f090276;

  public ExerciseActivity_ViewBinding(ExerciseActivity target) {
    // Searches the window's decor view, so the layout must be set before binding or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ExerciseActivity_ViewBinding(final ExerciseActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.question_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTopNavBarTitle = Utils.findRequiredViewAsType(source, R.id.top_nav_bar_title, "field 'mTopNavBarTitle'", TextView.class);
    // This one view both fills mTopNavBarBackBox and takes the click listener, so the field and
    // the stored view refer to the same object.
    view = Utils.findRequiredView(source, R.id.top_nav_bar_back_box, "field 'mTopNavBarBackBox' and method 'onViewClicked'");
    target.mTopNavBarBackBox = Utils.castView(view, R.id.top_nav_bar_back_box, "field 'mTopNavBarBackBox'", RelativeLayout.class);
    view7f090276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExerciseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTopNavBarTitle = null;
    target.mTopNavBarBackBox = null;

    view7f090276.setOnClickListener(null);
    view7f090276 = null;
  }
}
