/*
 * Binds CollectActivity's views from a root view. It looks up the title text, the right nav box,
 * the recycler view and the delete button by id and assigns them to the activity's fields. Clicks
 * on the right box, the delete button and the back box all go to onViewClicked. The clicked views
 * are kept in fields so unbind can detach their listeners, and unbind may run only once.
 */
package com.dalbetra.cxx_futuresbooks.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbetra.cxx_futuresbooks.R;

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  private View view7f090278;

  private View view7f090099;

  private View view7f090276;

  public CollectActivity_ViewBinding(CollectActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    target.mNavBarTitle = Utils.findRequiredViewAsType(source, R.id.top_nav_bar_title, "field 'mNavBarTitle'", TextView.class);
    // findRequiredView throws IllegalStateException, naming this field and method, if the id is
    // absent from source.
    view = Utils.findRequiredView(source, R.id.top_nav_bar_right_box, "field 'mNavBarRightBox' and method 'onViewClicked'");
    target.mNavBarRightBox = Utils.castView(view, R.id.top_nav_bar_right_box, "field 'mNavBarRightBox'", LinearLayout.class);
    view7f090278 = view;
    // The debouncing listener ignores further clicks until the current one has been handled; all
    // three clickable views pass the clicked view to the same onViewClicked(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.collect_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.collect_delete_btn, "field 'mCollectDeleteBtn' and method 'onViewClicked'");
    target.mCollectDeleteBtn = Utils.castView(view, R.id.collect_delete_btn, "field 'mCollectDeleteBtn'", ImageButton.class);
    view7f090099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_nav_bar_back_box, "method 'onViewClicked'");
    view7f090276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavBarTitle = null;
    target.mNavBarRightBox = null;
    target.mRecyclerView = null;
    target.mCollectDeleteBtn = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // listener objects.
    view7f090278.setOnClickListener(null);
    view7f090278 = null;
    view7f090099.setOnClickListener(null);
    view7f090099 = null;
    view7f090276.setOnClickListener(null);
    view7f090276 = null;
  }
}
