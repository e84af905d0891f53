/*
 * Drives the home screen: a banner carousel, a marquee of recommendation lines, a list of books
 * and shortcut tiles. Setup happens once, on the first lazyLoadShow, keyed on mBannerList being
 * empty; later shows only restart the banner. The book query goes through BooksPresenter and its
 * results come back in onSuccess, which refills the adapter and feeds each book's recommend text
 * to the marquee. Pull-to-refresh repeats the query, and hideLoading finishes the refresh layout
 * recorded by onRefresh. The avatar is rebuilt from JSON stored under "user_info" in SPUtils, and
 * banner start, stop and destroy follow the fragment's visibility and lifecycle.
 */
package com.dalbetra.cxx_futuresbooks.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.activity.BookDetailsActivity;
import com.dalbetra.cxx_futuresbooks.activity.CollectActivity;
import com.dalbetra.cxx_futuresbooks.activity.ListBooksActivity;
import com.dalbetra.cxx_futuresbooks.activity.LoginActivity;
import com.dalbetra.cxx_futuresbooks.activity.MessageActivity;
import com.dalbetra.cxx_futuresbooks.activity.SearchActivity;
import com.dalbetra.cxx_futuresbooks.activity.SignActivity;
import com.dalbetra.cxx_futuresbooks.adapter.BooksAdapter;
import com.dalbetra.cxx_futuresbooks.adapter.IndexBannerAdapter;
import com.dalbetra.cxx_futuresbooks.request.bean.BookBean;
import com.dalbetra.cxx_futuresbooks.request.bean.UserBean;
import com.dalbetra.cxx_futuresbooks.request.mvp.db.book.BookContract;
import com.dalbetra.cxx_futuresbooks.request.mvp.db.book.BooksPresenter;
import com.dalbetra.cxx_futuresbooks.request.mvp.talk.TalkPresenter;
import com.dalbetra.cxx_futuresbooks.utils.GlideEngine;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.winks.utils.base.BaseMVPFragment;
import com.winks.utils.base.MultiplePresenter;
import com.winks.utils.event.Event;
import com.winks.utils.event.EventBusUtlis;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseMVPFragment<MultiplePresenter> implements BookContract.view, OnRefreshLoadMoreListener {
    @BindView(R.id.index_item_box)
    QMUILinearLayout mIndexItemBox;
    @BindView(R.id.index_banner)
    Banner mBanner;
    @BindView(R.id.index_mar_quee_view)
    MarqueeView mIndexMarQueeView;
    @BindView(R.id.index_book_recycler_view)
    RecyclerView mBooksRecyclerView;
    @BindView(R.id.index_header_bar_user_header_img)
    ImageView mUserHeaderImg;
    @BindView(R.id.index_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Banner image resource ids. While this is empty, lazyLoadShow treats the screen as not yet
     * built.
     */
    List<Integer> mBannerList = new ArrayList<>();
    /**
     * Marquee lines, rebuilt from the recommend text of each book in the latest result.
     */
    List<String> list = new ArrayList<>();
    /**
     * Backing list shared with mBooksAdapter; onSuccess replaces its contents in place rather than
     * swapping the object.
     */
    List<BookBean> mBookList = new ArrayList<>();
    //书籍展示适配器
    private BooksAdapter mBooksAdapter;
    //留言推荐初始化
    private TalkPresenter mTalkPresenter;
    //书籍查询
    private BooksPresenter mBooksPresenter;
    //是否有下一页数据
    private boolean isHasMore;
    /**
     * Set by onRefresh so hideLoading can finish the pull animation. It stays null until the first
     * pull, so the initial load finishes nothing.
     */
    private RefreshLayout mRefreshLayout;

    //当前用户信息
    private UserBean mCurUserBean;
    //点击监听 type 1 点击用户信息
    public static final int TYPE_USER = 1;

    @Override
    protected void lazyLoadShow() {
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
        // The else branch fills mBannerList as part of building the screen, so every later show
        // takes this first branch and only restarts the banner.
        if (mBannerList.size() != 0) {
            if (mBanner != null) {
                mBanner.start();
            }
        } else {
            mSmartRefreshLayout.setRefreshFooter(new FalsifyFooter(mContext));
            // One listener serves both refresh and load more; onLoadMore does nothing here.
            mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
            mBannerList.add(R.mipmap.ic_index_banner_one);
            mBannerList.add(R.mipmap.ic_banner_two);
            mBannerList.add(R.mipmap.ic_banner_three);
            mStatusBarTopView.setBackgroundColor(getResources().getColor(R.color.colorBlue));
            mIndexItemBox.setRadius(ConvertUtils.dp2px(10));
            mBooksRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            mBooksAdapter = new BooksAdapter(R.layout.item_books, mBookList);
            mBooksAdapter.setEmptyView(booksEmptyView());
            // When LoginActivity.getUserData returns true the click is dropped, the same gate
            // onViewClicked uses; otherwise it opens the details of the book at that position.
            mBooksAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (LoginActivity.getUserData(getActivity())) return;
                BookDetailsActivity.startActivity(getActivity(), mBookList.get(position).getId());
            });
            mBooksRecyclerView.setAdapter(mBooksAdapter);

            // Every banner tap opens the futures book list, whatever the image position.
            mBanner.addBannerLifecycleObserver(this)//添加生命周期观察者
                    .setAdapter(new IndexBannerAdapter(mBannerList))
                    .setOnBannerListener((data, position) -> {
                        ListBooksActivity.startActivity(getActivity(), ListBooksActivity.TYPE_FUTURES_BOOKS);
                    })
                    .setIndicator(new CircleIndicator(mContext));
            mBanner.start();

            // The query runs only if createPresenter has already set mBooksPresenter; otherwise
            // the first load is skipped without notice.
            requestData(true);
            getUserData();
        }

    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Only isLoad true does anything. The query text is fixed to ten rows, so a refresh reloads
     * that same set rather than paging.
     */
    private void requestData(boolean isLoad) {
        if (isLoad) {
            if (mBooksPresenter != null) mBooksPresenter.queryBooksList("select * from book Limit 10");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so user info saved while another screen was in front shows in the
        // avatar on return.
        getUserData();
    }

    /**
     * 获取用户信息
     */
    private void getUserData() {
        // When no bean comes back from the stored string, the default user icon is shown instead
        // of a head image.
        mCurUserBean = GsonUtils.fromJson(SPUtils.getInstance().getString("user_info"), UserBean.class);
        if (mCurUserBean != null) {
            // getUserData is also reached from onResume, so both branches check the bound view
            // before loading into it.
            if (mUserHeaderImg != null)
                GlideEngine.createGlideEngine().loadCircleHeadImage(mContext, mCurUserBean.getHead(), mUserHeaderImg);
        } else {
            if (mUserHeaderImg != null)
                GlideEngine.createGlideEngine().loadImages(mContext, R.mipmap.ic_index_user, mUserHeaderImg);
        }
    }

    @Override
    protected void lazyLoadHide() {
        if (mBanner != null) {
            mBanner.stop();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mBanner != null) {
            mBanner.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mBanner != null) {
            mBanner.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBanner != null) {
            mBanner.destroy();
        }
    }

    @OnClick({R.id.index_header_bar_search_box, R.id.index_header_bar_user_box, R.id.index_header_bar_sign_box,
            R.id.index_msg_center_box, R.id.index_my_collect_box, R.id.index_book_recommend_look_all_box, R.id.index_future_books_box})
    public void onViewClicked(View view) {
        // One gate for all seven tiles: when LoginActivity.getUserData returns true, none of the
        // actions below runs.
        if (LoginActivity.getUserData(getActivity())) return;
        switch (view.getId()) {
//            未来书籍
            case R.id.index_future_books_box:
                ListBooksActivity.startActivity(getActivity(), ListBooksActivity.TYPE_FUTURES_BOOKS);
                break;
//            搜索
            case R.id.index_header_bar_search_box:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
//            签到
            case R.id.index_header_bar_sign_box:
                startActivity(new Intent(getActivity(), SignActivity.class));
                break;
//            点击用户信息
            case R.id.index_header_bar_user_box:
                // The user box starts no activity; it posts a sticky event carrying TYPE_USER for
                // a subscriber elsewhere to act on.
                EventBusUtlis.sendStickyEvent(new Event<Integer>(TYPE_USER));
                break;
//            消息中心
            case R.id.index_msg_center_box:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
//            我的收藏
            case R.id.index_my_collect_box:
                startActivity(new Intent(getActivity(), CollectActivity.class));
                break;
//            推荐查看全部
            case R.id.index_book_recommend_look_all_box:
                ListBooksActivity.startActivity(getActivity(), ListBooksActivity.TYPE_RECOMMEND_BOOKS);
                break;
        }
    }

    private View booksEmptyView() {
        // Inflated with a null parent, so layout parameters on the root of layout_empty are not
        // applied here.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null);
        TextView emptyText = view.findViewById(R.id.empty_text);
        ImageView emptyImage = view.findViewById(R.id.empty_image_view);
        GlideEngine.createGlideEngine().loadImages(mContext, getResources().getDrawable(R.mipmap.ic_empty_img), emptyImage);
        emptyText.setText(getResources().getString(R.string.no_books_data));
        return view;
    }

    /**
     * 界面马克西传入数据
     */
    private void startWithList(List<BookBean> list) {
        // A null or empty list returns early and leaves the previous marquee text running.
        if (list == null || list.size() == 0) return;
        this.list.clear();
        for (int i = 0; i < list.size(); i++) {
            // Books with recommend texts A, B, C give marquee lines A, B, C, in list order.
            this.list.add(list.get(i).getRecommend());
        }
        mIndexMarQueeView.startWithList(this.list);
    }

    @Override
    protected MultiplePresenter createPresenter() {
        // Both presenters sit in one MultiplePresenter, and the fields are assigned only here, so
        // they stay null until the base class calls createPresenter.
        MultiplePresenter presenter = new MultiplePresenter(this);
        presenter.addPresenter(mTalkPresenter = new TalkPresenter());
        //书籍
        presenter.addPresenter(mBooksPresenter = new BooksPresenter());
        return presenter;
    }

    @Override
    public void hideLoading() {
        if (mRefreshLayout != null)
            mRefreshLayout.finishRefresh();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onError(Object object) {

    }

    @Override
    public void onUpdateSuccess(int result, boolean isCollect, int position) {

    }

    @Override
    public void onSuccess(List<BookBean> list) {
        //书籍
        if (list == null || list.size() == 0) return;
        // An empty result returns before this, so the old books and marquee stay visible instead
        // of switching to the empty view.
        mBookList.clear();
        mBookList.addAll(list);
        if (mBooksAdapter != null)
            mBooksAdapter.setNewData(mBookList);
        startWithList(list);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Remembered so hideLoading can close this refresh when the presenter reports the load has
        // ended.
        mRefreshLayout = refreshLayout;
        requestData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

}
