/*
 * Connects IndexFragment to its layout. The constructor looks up seven views by id and stores them
 * in the fragment's fields. It then attaches a click listener to each of eight boxes, and every
 * listener forwards the tapped view to onViewClicked. Each box is also kept in a field of this
 * class so unbind can detach its listener and release it. unbind may be called only once; a second
 * call throws.
 */
package com.dalbetra.cxx_futuresbooks.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.dalbetra.cxx_futuresbooks.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Set to null at the start of unbind; a null here means the bindings are already gone.
   */
  private IndexFragment target;

  /**
   * Kept only so unbind can remove each box's listener.
   */
  private View headerBarUserBoxView;
  private View headerBarSearchBoxView;
  private View headerBarSignBoxView;
  private View futureBooksBoxView;
  private View myCollectBoxView;
  private View msgCenterBoxView;
  private View bookRecommendLookAllBoxView;
  private View realFlashLookAllBoxView;

  public IndexFragment_ViewBinding(IndexFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted field name appears in the message. A layout mismatch therefore shows up at bind time.
    target.mIndexItemBox = Utils.findRequiredViewAsType(source, R.id.index_item_box, "field 'mIndexItemBox'", QMUILinearLayout.class);
    target.mIndexMarQueeView = Utils.findRequiredViewAsType(source, R.id.index_mar_quee_view, "field 'mIndexMarQueeView'", MarqueeView.class);
    target.mBooksRecyclerView = Utils.findRequiredViewAsType(source, R.id.index_book_recycler_view, "field 'mBooksRecyclerView'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.index_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.index_banner, "field 'mBanner'", Banner.class);
    target.mUserHeaderImg = Utils.findRequiredViewAsType(source, R.id.index_header_bar_user_header_img, "field 'mUserHeaderImg'", ImageView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.index_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // All eight listeners call the same onViewClicked, which tells the boxes apart by view id.
    view = Utils.findRequiredView(source, R.id.index_header_bar_user_box, "method 'onViewClicked'");
    headerBarUserBoxView = view;
    // DebouncingOnClickListener passes the tap to doClick but drops a second click that arrives
    // before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_header_bar_search_box, "method 'onViewClicked'");
    headerBarSearchBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_header_bar_sign_box, "method 'onViewClicked'");
    headerBarSignBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_future_books_box, "method 'onViewClicked'");
    futureBooksBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_my_collect_box, "method 'onViewClicked'");
    myCollectBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_msg_center_box, "method 'onViewClicked'");
    msgCenterBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_book_recommend_look_all_box, "method 'onViewClicked'");
    bookRecommendLookAllBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_real_flash_look_all_box, "method 'onViewClicked'");
    realFlashLookAllBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IndexFragment target = this.target;
    // The check makes a repeated unbind fail loudly instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // IndexFragment's null checks on mBanner and mUserHeaderImg rely on these fields being cleared
    // here.
    target.mIndexItemBox = null;
    target.mIndexMarQueeView = null;
    target.mBooksRecyclerView = null;
    target.mRecyclerView = null;
    target.mBanner = null;
    target.mUserHeaderImg = null;
    target.mSmartRefreshLayout = null;

    // Each listener is removed before its reference is dropped, so a later tap on a box no longer
    // reaches the fragment.
    headerBarUserBoxView.setOnClickListener(null);
    headerBarUserBoxView = null;
    headerBarSearchBoxView.setOnClickListener(null);
    headerBarSearchBoxView = null;
    headerBarSignBoxView.setOnClickListener(null);
    headerBarSignBoxView = null;
    futureBooksBoxView.setOnClickListener(null);
    futureBooksBoxView = null;
    myCollectBoxView.setOnClickListener(null);
    myCollectBoxView = null;
    msgCenterBoxView.setOnClickListener(null);
    msgCenterBoxView = null;
    bookRecommendLookAllBoxView.setOnClickListener(null);
    bookRecommendLookAllBoxView = null;
    realFlashLookAllBoxView.setOnClickListener(null);
    realFlashLookAllBoxView = null;
  }
}
