/*
 * Wires HomeFragment's six view fields and seven click targets to the inflated layout, and undoes
 * that wiring. The constructor finds each view by id, throwing if one is missing or of the wrong
 * type, and assigns it into the fragment. It attaches debouncing listeners that all forward to
 * onViewClicked, keeping each clickable view so unbind can detach its listener later. unbind works
 * once: it drops the target, nulls the fragment's fields and removes every listener, and a second
 * call throws IllegalStateException.
 */
package com.dalbetra.cxx_futuresbooks.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.dalbetra.cxx_futuresbooks.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a repeated call.
     */
    private HomeFragment target;
    /**
     * These seven views are held only so unbind can remove their listeners; the fragment has no
     * fields for them.
     */
    private View searchBoxView;
    private View userBoxView;
    private View signBoxView;
    private View msgCenterBoxView;
    private View myCollectBoxView;
    private View lookAllBoxView;
    private View futureBooksBoxView;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // Reused for each clickable lookup below before being stored in its own field.
        View view;
        target.mIndexItemBox = Utils.findRequiredViewAsType(source, R.id.index_item_box, "field 'mIndexItemBox'", QMUILinearLayout.class);
        target.mIndexMarQueeView = Utils.findRequiredViewAsType(source, R.id.index_mar_quee_view, "field 'mIndexMarQueeView'", MarqueeView.class);
        target.mBooksRecyclerView = Utils.findRequiredViewAsType(source, R.id.index_book_recycler_view, "field 'mBooksRecyclerView'", RecyclerView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.index_banner, "field 'mBanner'", Banner.class);
        target.mUserHeaderImg = Utils.findRequiredViewAsType(source, R.id.index_header_bar_user_header_img, "field 'mUserHeaderImg'", ImageView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.index_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        // The description string names the handler in the exception message if the id is absent
        // from the layout.
        view = Utils.findRequiredView(source, R.id.index_header_bar_user_box, "method 'onViewClicked'");
        userBoxView = view;
        // ButterKnife's debouncer ignores a click that arrives before it re-enables after the
        // previous one, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed through so the switch in onViewClicked chooses the
                // action by its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.index_header_bar_search_box, "method 'onViewClicked'");
        searchBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.index_header_bar_sign_box, "method 'onViewClicked'");
        signBoxView = view;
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
        lookAllBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind fails at the check above.
        this.target = null;

        // Nulling the views stops the fragment from holding the old hierarchy once its view is
        // gone.
        target.mIndexItemBox = null;
        target.mIndexMarQueeView = null;
        target.mBooksRecyclerView = null;
        target.mBanner = null;
        target.mUserHeaderImg = null;
        target.mSmartRefreshLayout = null;

        // Each anonymous listener captures target, so removing them releases the fragment from
        // these views as well.
        userBoxView.setOnClickListener(null);
        userBoxView = null;
        searchBoxView.setOnClickListener(null);
        searchBoxView = null;
        signBoxView.setOnClickListener(null);
        signBoxView = null;
        futureBooksBoxView.setOnClickListener(null);
        futureBooksBoxView = null;
        myCollectBoxView.setOnClickListener(null);
        myCollectBoxView = null;
        msgCenterBoxView.setOnClickListener(null);
        msgCenterBoxView = null;
        lookAllBoxView.setOnClickListener(null);
        lookAllBoxView = null;
    }
}
