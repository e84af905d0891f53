/*
 * Builds the app's home tab: a three-image banner, a marquee and a list of recommended talk items,
 * a short book list, a user avatar and a set of shortcut boxes that open other screens. The setup
 * runs once, in lazyLoadShow. It wires both list adapters and then calls requestData and
 * getUserData; later calls only restart the banner. Two presenters return their results through
 * the two onSuccess overloads, which rewrite mTalkList and mBookList, the same lists the adapters
 * hold. hideLoading then closes whichever refresh or load-more the SmartRefreshLayout started.
 * Most taps first call LoginActivity.getUserData and are dropped when it returns true.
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
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.activity.AllRealTimeActivity;
import com.dalbetra.cxx_futuresbooks.activity.BookDetailsActivity;
import com.dalbetra.cxx_futuresbooks.activity.CollectActivity;
import com.dalbetra.cxx_futuresbooks.activity.ListBooksActivity;
import com.dalbetra.cxx_futuresbooks.activity.LoginActivity;
import com.dalbetra.cxx_futuresbooks.activity.MessageActivity;
import com.dalbetra.cxx_futuresbooks.activity.SearchActivity;
import com.dalbetra.cxx_futuresbooks.activity.SignActivity;
import com.dalbetra.cxx_futuresbooks.activity.TalkDetailsActivity;
import com.dalbetra.cxx_futuresbooks.adapter.BooksAdapter;
import com.dalbetra.cxx_futuresbooks.adapter.IndexBannerAdapter;
import com.dalbetra.cxx_futuresbooks.adapter.RealFlashAdapter;
import com.dalbetra.cxx_futuresbooks.request.base.BaseObjectBean;
import com.dalbetra.cxx_futuresbooks.request.bean.BaseListBean;
import com.dalbetra.cxx_futuresbooks.request.bean.BookBean;
import com.dalbetra.cxx_futuresbooks.request.bean.TalkBean;
import com.dalbetra.cxx_futuresbooks.request.bean.UserBean;
import com.dalbetra.cxx_futuresbooks.request.mvp.db.book.BookContract;
import com.dalbetra.cxx_futuresbooks.request.mvp.db.book.BooksPresenter;
import com.dalbetra.cxx_futuresbooks.request.mvp.talk.TalkContract;
import com.dalbetra.cxx_futuresbooks.request.mvp.talk.TalkPresenter;
import com.dalbetra.cxx_futuresbooks.utils.GlideEngine;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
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
 * Implementing both contracts gives this class two onSuccess overloads, one for each presenter's
 * result type, and one hideLoading that either presenter may trigger.
 */
public class IndexFragment extends BaseMVPFragment<MultiplePresenter> implements TalkContract.view , BookContract.view , OnRefreshLoadMoreListener {

    @BindView(R.id.index_item_box)
    QMUILinearLayout mIndexItemBox;
    @BindView(R.id.index_mar_quee_view)
    MarqueeView mIndexMarQueeView;
    @BindView(R.id.index_banner)
    Banner mBanner;
    /**
     * Holds the drawable ids shown by the banner. Once it is non-empty, lazyLoadShow treats the
     * one-time setup as already done.
     */
    List<Integer> mBannerList = new ArrayList<>();
    List<String> list = new ArrayList<>();

    @BindView(R.id.index_book_recycler_view)
    RecyclerView mBooksRecyclerView;
    private BooksAdapter mBooksAdapter;

    @BindView(R.id.index_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.index_header_bar_user_header_img)
    ImageView mUserHeaderImg;

    @BindView(R.id.index_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Copied from the last talk page's hasMore flag; onLoadMore reads it to choose between another
     * request and a "no more data" toast. It starts false, so a load-more before the first
     * response only shows the toast.
     */
    private boolean isHasMore;

    /**
     * Payload of the event posted when the avatar box is tapped.
     */
    public static final int TYPE_USER = 1;
    private UserBean mCurUserBean;

    /**
     * These instances are handed to the adapters and changed in place, so the positions in the
     * click listeners index straight into them.
     */
    List<BookBean> mBookList = new ArrayList<>();
    List<TalkBean> mTalkList = new ArrayList<>();

    private TalkPresenter mTalkPresenter;
    private BooksPresenter mBooksPresenter;

    private RealFlashAdapter mRealFlashAdapter;

    /**
     * Each holds the RefreshLayout passed to the latest onLoadMore or onRefresh call, so
     * hideLoading can finish that animation after a presenter answers.
     */
    private RefreshLayout mLoadLayout;
    private RefreshLayout mRefreshLayout;

    @Override
    protected MultiplePresenter createPresenter() {
        // Both child presenters are also kept in fields so requestData can call each one directly,
        // while the MultiplePresenter combines them for the base class.
        MultiplePresenter presenter = new MultiplePresenter(this);
        mTalkPresenter = new TalkPresenter();
        mBooksPresenter = new BooksPresenter();
        presenter.addPresenter(mTalkPresenter);
        presenter.addPresenter(mBooksPresenter);
        return presenter;
    }

    @Override
    protected void lazyLoadShow() {
        // Runs the setup below only once. After the first pass the banner list holds three ids, so
        // later visits just restart the banner and do not rebuild the adapters or repeat the
        // requests.
        if(mBannerList.size() != 0 ){
            if(mBanner != null){
                mBanner.start();
            }
            return;
        }

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mBannerList.add(R.mipmap.ic_index_banner_one);
        mBannerList.add(R.mipmap.ic_banner_two);
        mBannerList.add(R.mipmap.ic_banner_three);

        mStatusBarTopView.setBackgroundColor(getResources().getColor(R.color.colorBlue));
        mIndexItemBox.setRadius(ConvertUtils.dp2px(10));
        mBooksRecyclerView.setLayoutManager(new LinearLayoutManager(mContext , LinearLayoutManager.VERTICAL ,false));
        mBooksAdapter = new BooksAdapter(R.layout.item_books , mBookList);
        mBooksAdapter.setEmptyView(booksEmptyView());
        // A child click in the book list opens details for the book at that position, unless
        // LoginActivity.getUserData returns true.
        mBooksAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            if(LoginActivity.getUserData(getActivity())){
                return;
            }

            BookDetailsActivity.startActivity(getActivity() , mBookList.get(position).getId());

        });
        mBooksRecyclerView.setAdapter(mBooksAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext , LinearLayoutManager.VERTICAL ,false));
        mRealFlashAdapter = new RealFlashAdapter(R.layout.item_real_flash , mTalkList);
        mRealFlashAdapter.setEmptyView(emptyView());
        mRealFlashAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            if(LoginActivity.getUserData(getActivity())){
                return;
            }

            // The close box only removes the item locally. Any other child view opens the talk
            // details and passes the item serialized as JSON.
            if(view.getId() == R.id.item_real_flash_time_close_box){
                deleteRealFlash(position);
            }else{
                TalkDetailsActivity.startActivity(getActivity() , GsonUtils.toJson(mTalkList.get(position)) ,false);
            }

        });
        mRecyclerView.setAdapter(mRealFlashAdapter);

        // Registers this fragment as the banner's lifecycle observer and starts autoplay over the
        // three images.
        mBanner.addBannerLifecycleObserver(this)
                .setAdapter(new IndexBannerAdapter(mBannerList))
                .setIndicator(new CircleIndicator(mContext))
                .start();


        // Initial load: a talk request and the book query with isRefresh true, then the avatar
        // from the stored user.
        requestData(true);
        getUserData();
    }

    private void deleteRealFlash(int position){
        // Removing from mTalkList before notifying the position lets the adapter animate just that
        // row, because the adapter reads this same list.
        this.mTalkList.remove(position);
        mRealFlashAdapter.notifyItemRemoved(position);
    }


    private void requestData(boolean isRefresh){
        // The talk presenter is called for both refresh and load-more, with isRefresh passed
        // through. The books query runs only on refresh, and its SQL limits it to four rows.
        if(mTalkPresenter != null){
            mTalkPresenter.getRecommendTalkData(isRefresh);
        }

        if(isRefresh){
            if(mBooksPresenter != null){
                mBooksPresenter.queryBooksList("select * from book Limit 4");
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the stored user each time the fragment resumes, so the avatar reflects any
        // change to the user_info value since the last visit.
        getUserData();
    }

    private void getUserData(){
        // user_info holds the user as JSON. When parsing yields null, the default avatar drawable
        // is shown instead. The view checks matter because unbind sets mUserHeaderImg to null.
        this.mCurUserBean = GsonUtils.fromJson(SPUtils.getInstance().getString("user_info") , UserBean.class);
        if(this.mCurUserBean != null){
            if(mUserHeaderImg != null){
                GlideEngine.createGlideEngine().loadCircleHeadImage(mContext , mCurUserBean.getHead() ,mUserHeaderImg);
            }
        }else{
            if(mUserHeaderImg != null){
                GlideEngine.createGlideEngine().loadImages(mContext , R.mipmap.ic_index_user ,mUserHeaderImg);
            }
        }
    }

    @Override
    protected void lazyLoadHide() {
        // Pauses autoplay while the tab is hidden; lazyLoadShow restarts it on the next visit.
        if(mBanner != null){
            mBanner.stop();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The null check covers calls after unbind has cleared mBanner.
        if(mBanner != null){
            mBanner.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(mBanner != null){
            mBanner.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner for good; after this only the null-guarded calls remain.
        if(mBanner != null){
            mBanner.destroy();
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_index;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @OnClick({R.id.index_header_bar_user_box , R.id.index_header_bar_search_box , R.id.index_header_bar_sign_box ,
    R.id.index_future_books_box , R.id.index_my_collect_box , R.id.index_msg_center_box , R.id.index_book_recommend_look_all_box , R.id.index_real_flash_look_all_box})
    public void onViewClicked(View view) {
        // Every box, the avatar included, is ignored when LoginActivity.getUserData returns true.
        if(LoginActivity.getUserData(getActivity())){
            return;
        }
        switch (view.getId()){
            case R.id.index_header_bar_user_box://用户
                // Posts an event carrying TYPE_USER (1) through EventBusUtlis instead of opening a
                // screen here.
                EventBusUtlis.sendStickyEvent(new Event<>(TYPE_USER));
                break;
            case R.id.index_header_bar_search_box://搜索
                startActivity(new Intent(getActivity() ,SearchActivity.class));
                break;
            case R.id.index_header_bar_sign_box:
                startActivity(new Intent(getActivity() , SignActivity.class));
                break;
            case R.id.index_future_books_box:
                // Both book list entries open the same activity and differ only by the type
                // constant.
                ListBooksActivity.startActivity(getActivity() , ListBooksActivity.TYPE_FUTURES_BOOKS);
                break;
            case R.id.index_my_collect_box:
                startActivity(new Intent(getActivity() , CollectActivity.class));
                break;
            case R.id.index_msg_center_box:
                startActivity(new Intent(getActivity() ,MessageActivity.class));
                break;
            case R.id.index_book_recommend_look_all_box:
                ListBooksActivity.startActivity(getActivity() , ListBooksActivity.TYPE_RECOMMEND_BOOKS);
                break;
            case R.id.index_real_flash_look_all_box:
                startActivity(new Intent(getActivity() , AllRealTimeActivity.class));
                break;
        }
    }


    private View booksEmptyView(){
        // Same empty layout as emptyView, differing only in the message text.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty,null);
        TextView textView = emptyView.findViewById(R.id.empty_text);
        ImageView imageView = emptyView.findViewById(R.id.empty_image_view);
        GlideEngine.createGlideEngine().loadImages(mContext , getResources().getDrawable(R.mipmap.ic_empty_img) ,imageView);
        textView.setText(getResources().getString(R.string.no_books_data));
        return emptyView;
    }

    private View emptyView(){
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty,null);
        TextView textView = emptyView.findViewById(R.id.empty_text);
        ImageView imageView = emptyView.findViewById(R.id.empty_image_view);
        GlideEngine.createGlideEngine().loadImages(mContext , getResources().getDrawable(R.mipmap.ic_empty_img) ,imageView);
        textView.setText(getResources().getString(R.string.no_real_time_data));
        return emptyView;
    }

    @Override
    public void onSuccess(BaseObjectBean<BaseListBean<TalkBean>> baseData) {
        // A null response is ignored. On page 1 the list is cleared and the marquee rebuilt before
        // appending, so a refresh replaces the items, while any other page is appended. Example:
        // page 1 with 10 items shows 10 rows, and a following page 2 with 10 more shows 20.
        if(baseData == null){
            return;
        }
        if(baseData.getData() != null){
            this.isHasMore = baseData.getData().isHasMore();
            if(baseData.getData().getCurrentPage() == 1){
                mTalkList.clear();
                startWithList(baseData);
            }
            mTalkList.addAll(baseData.getData().getList());

            if(mRealFlashAdapter != null){
                // setNewData receives the same mTalkList instance the adapter already holds.
                mRealFlashAdapter.setNewData(mTalkList);
            }

        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void onError(Object errorData) {

    }

    @Override
    public void onUpdateSuccess(int result, boolean isCollect, int position) {

    }

    /**
     * The marquee texts are collected in the field list, which each page-1 response refills.
     */
    private void startWithList(BaseObjectBean<BaseListBean<TalkBean>> baseData){
        // An empty or null first page leaves the previous marquee texts running.
        if(baseData.getData().getList() == null || baseData.getData().getList().size() == 0){
            return;
        }
        list.clear();
        for (int i = 0; i < baseData.getData().getList().size(); i++) {
            list.add(baseData.getData().getList().get(i).getContent());
        }
        mIndexMarQueeView.startWithList(list);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Finishes whichever animations were recorded. Both fields stay set after the first
        // refresh and the first load-more, so each later call finishes both.
        if(this.mLoadLayout != null){
            mLoadLayout.finishLoadMore();
        }
        if(this.mRefreshLayout != null){
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onSuccess(List<BookBean> bookList) {
        // An empty or null result keeps the books already shown instead of clearing them.
        if(bookList == null || bookList.size() == 0){
            return;
        }
        this.mBookList.clear();
        this.mBookList.addAll(bookList);
        if(mBooksAdapter != null){
            mBooksAdapter.setNewData(this.mBookList);
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        this.mLoadLayout = refreshLayout;
        // With no more pages, the load-more animation must be ended here, because no request will
        // reach hideLoading.
        if(!isHasMore){
            ToastUtils.showShort(getResources().getString(R.string.no_load_data));
            hideLoading();
        }else{
            // requestData(false) only asks the talk presenter, so the book list stays as it is.
            requestData(false);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.mRefreshLayout = refreshLayout;
        // A pull-to-refresh reloads both the talk items and the books.
        requestData(true);
    }
}
