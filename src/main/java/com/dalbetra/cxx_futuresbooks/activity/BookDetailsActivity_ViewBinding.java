/*
 * Connects BookDetailsActivity's annotated fields and click handler to the views in its layout.
 * The constructor finds each required view, casts it to the field's type and assigns it. Three
 * views (the collect icon, the back box and the buy box) also get debouncing click listeners that
 * all forward to target.onViewClicked. The clicked views are kept in fields so unbind can remove
 * their listeners and drop every reference, and unbind may run only once.
 */
package com.dalbetra.cxx_futuresbooks.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dalbetra.cxx_futuresbooks.R;
import com.winks.utils.widget.NoScrollViewPager;

public class BookDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private BookDetailsActivity target;

  /**
   * Held only so unbind can detach the listener set on the collect icon.
   */
  private View view7f090061;

  private View view7f090276;

  private View view7f090068;

  @UiThread
  public BookDetailsActivity_ViewBinding(BookDetailsActivity target) {
    // The Activity form searches the window's decor view, so ids anywhere in the content view are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookDetailsActivity_ViewBinding(final BookDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field, if the id is missing or the view has
    // the wrong type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.book_details_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.book_details_head_app_bar, "field 'mAppBar'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.book_details_view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    target.mToolbarBox = Utils.findRequiredViewAsType(source, R.id.book_details_toolbar_box, "field 'mToolbarBox'", Toolbar.class);
    target.mNavBarTitle = Utils.findRequiredViewAsType(source, R.id.top_nav_bar_title, "field 'mNavBarTitle'", TextView.class);
    target.mHeadTopView = Utils.findRequiredView(source, R.id.book_details_head_top_view, "field 'mHeadTopView'");
    target.mNavBarRightBox = Utils.findRequiredViewAsType(source, R.id.top_nav_bar_right_box, "field 'mNavBarRightBox'", LinearLayout.class);
    target.mDetailsCover = Utils.findRequiredViewAsType(source, R.id.book_details_cover, "field 'mDetailsCover'", ImageView.class);
    target.mDetailsName = Utils.findRequiredViewAsType(source, R.id.book_details_name, "field 'mDetailsName'", TextView.class);
    // The collect icon is both a field and a click target, so it is found once as a plain View,
    // then cast for the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.book_details_collect, "field 'mDetailsCollect' and method 'onViewClicked'");
    target.mDetailsCollect = Utils.castView(view, R.id.book_details_collect, "field 'mDetailsCollect'", ImageView.class);
    view7f090061 = view;
    // The debouncing listener ignores further clicks until the main thread has run once more, so a
    // burst of rapid taps calls onViewClicked a single time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mDetailsHeaderIntro = Utils.findRequiredViewAsType(source, R.id.book_details_header_intro, "field 'mDetailsHeaderIntro'", TextView.class);
    target.mDetailsAuthor = Utils.findRequiredViewAsType(source, R.id.book_details_author, "field 'mDetailsAuthor'", TextView.class);
    target.mDetailsPublisher = Utils.findRequiredViewAsType(source, R.id.book_details_publisher, "field 'mDetailsPublisher'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_nav_bar_back_box, "method 'onViewClicked'");
    view7f090276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_details_link_to_buy_box, "method 'onViewClicked'");
    view7f090068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDetailsActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's own null checks skip views after they are released.
    target.mTabLayout = null;
    target.mAppBar = null;
    target.mViewPager = null;
    target.mToolbarBox = null;
    target.mNavBarTitle = null;
    target.mHeadTopView = null;
    target.mNavBarRightBox = null;
    target.mDetailsCover = null;
    target.mDetailsName = null;
    target.mDetailsCollect = null;
    target.mDetailsHeaderIntro = null;
    target.mDetailsAuthor = null;
    target.mDetailsPublisher = null;

    // The listeners hold the target, so they are removed before the view references are dropped.
    view7f090061.setOnClickListener(null);
    view7f090061 = null;
    view7f090276.setOnClickListener(null);
    view7f090276 = null;
    view7f090068.setOnClickListener(null);
    view7f090068 = null;
  }
}
