/*
 * Shows a list of books in one of four modes picked by an int extra: recommended, future books,
 * top list or new list. initView reads the mode, chooses the item layout, title and optional
 * header, then starts the first load. The presenter answers through onSuccess, onUpdateSuccess and
 * hideLoading, all of which work on mBooksList, the list the adapter also holds. The isRefresh
 * flag set by the pull gestures decides whether a result replaces the list or extends it. The
 * stored refresh layouts let hideLoading end whichever gesture started the request.
 */
package com.dalbetra.cxx_futuresbooks.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.adapter.BooksAdapter;
import com.dalbetra.cxx_futuresbooks.request.bean.BookBean;
import com.dalbetra.cxx_futuresbooks.request.mvp.db.book.BookContract;
import com.dalbetra.cxx_futuresbooks.request.mvp.db.book.BooksPresenter;
import com.dalbetra.cxx_futuresbooks.utils.GlideEngine;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.winks.utils.base.BaseMVPActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 书本列表
 */
public class ListBooksActivity extends BaseMVPActivity<BooksPresenter> implements BookContract.view, OnRefreshLoadMoreListener {

    @BindView(R.id.top_nav_bar_title)
    TextView mNavBarTitle;
    @BindView(R.id.layout_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.recommend_books_box)
    LinearLayout mRecommendBooksBox;
    @BindView(R.id.layout_smart_refresh)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Intent extra key shared by startActivity and initView; when the extra is missing, the mode
     * reads as -1.
     */
    private static final String PAGER_TYPE = "pager_type";

    public static final int TYPE_RECOMMEND_BOOKS = 0;
    public static final int TYPE_FUTURES_BOOKS = 1;

    public static final int TYPE_TOP_LIST_BOOKS = 2;
    public static final int TYPE_NEW_LIST_BOOKS = 3;

    /**
     * A value of -1 matches none of the first two checks in initView, so it takes the else branch
     * and shows the new-list title, because it is not TYPE_TOP_LIST_BOOKS.
     */
    private int mPageType;//1,未来图书集合， 0 推荐图书

    /**
     * The same instance is given to the adapter and to setNewData, so the positions in the click
     * and update callbacks index into this list.
     */
    List<BookBean> mBooksList = new ArrayList<>();
    private BooksAdapter mBookAdapter;

    /**
     * Starts true so the first load from initView replaces the list; onLoadMore sets it to false
     * and onRefresh sets it back to true.
     */
    private boolean isRefresh = true;
    /**
     * Kept from the last pull gesture so hideLoading can finish it; both layouts stay null until
     * the user pulls, so the first load finishes nothing.
     */
    private RefreshLayout mRefreshLayout;
    private RefreshLayout mLoadLayout;

    public static void startActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, ListBooksActivity.class);
        intent.putExtra(PAGER_TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The adapter shows this view while mBooksList is empty, with a placeholder image and the
     * no-books text.
     */
    private View booksEmptyView() {
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null);
        TextView emptyText = emptyView.findViewById(R.id.empty_text);
        ImageView emptyImage = emptyView.findViewById(R.id.empty_image_view);
        GlideEngine.createGlideEngine().loadImages(mContext, getResources().getDrawable(R.mipmap.ic_empty_img), emptyImage);//设置图片
        emptyText.setText(getResources().getString(R.string.no_books_data));
        return emptyView;
    }

    @Override
    protected void initView() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mPageType = getIntent().getIntExtra(PAGER_TYPE, -1);
        // Only the recommended mode gets a white background; every other mode, including -1, gets
        // gray.
        mRecommendBooksBox.setBackgroundColor(getResources().getColor(mPageType == TYPE_RECOMMEND_BOOKS ? R.color.colorWhite : R.color.colorGray_F2F2F2));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The recommended mode uses its own item layout and passes true as the third argument; all
        // other modes share item_books and pass false.
        mBookAdapter = new BooksAdapter(mPageType == TYPE_RECOMMEND_BOOKS ? R.layout.item_recommend_books : R.layout.item_books, mBooksList, mPageType == TYPE_RECOMMEND_BOOKS);
        if (mPageType == TYPE_RECOMMEND_BOOKS) {
            mNavBarTitle.setText(getResources().getText(R.string.books_recommend));
        } else if (mPageType == TYPE_FUTURES_BOOKS) {
            mNavBarTitle.setText(getResources().getText(R.string.future_books));
            // Only the future-books mode gets the header with links to the new list and the top
            // list.
            mBookAdapter.addHeaderView(futuresBooksView());
        } else {//排行榜
            mNavBarTitle.setText(getResources().getText(mPageType == TYPE_TOP_LIST_BOOKS ? R.string.top_list : R.string.new_list));
        }
        // A tap on the collect box toggles the favourite for that row; any other child tap opens
        // the details of the book at that position.
        mBookAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_recommend_book_collect_box) {
                saveCollect(position);
                return;
            }
            BookDetailsActivity.startActivity(this, mBooksList.get(position).getId());
        });
        mBookAdapter.setEmptyView(booksEmptyView());
        mRecyclerView.setAdapter(mBookAdapter);
        // The first load passes refresh true, matching the initial value of isRefresh.
        getBooksData(true);
    }

    private void saveCollect(int position) {//书本收藏
        BookBean bean = mBooksList.get(position);
        // Requests the opposite of the current state: a collect value of 0 sends true (collect),
        // any other value sends false; the position comes back in onUpdateSuccess.
        mPresenter.updateBookData(bean, bean.getCollect() == 0, position);
    }

    /**
     * 书单
     */
    private void getBooksData(boolean refresh) {
        // The top list is one unpaged query ordered by read_count descending, so the refresh flag
        // is ignored. Every other mode sends the flag with a statement that ends at the Limit
        // keyword.
        if (mPageType == TYPE_TOP_LIST_BOOKS) {//热榜
            mPresenter.queryBooksList("select * from book order by read_count desc");
        } else
            //分页查询
            mPresenter.limitQueryBooksList(refresh, "select * from book Limit ");
    }

    //----------  未来图书
    private View futuresBooksView() {
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.item_books_header, null);
        // Each header link opens a new instance of this screen in the given mode, on top of the
        // current one.
        headerView.findViewById(R.id.item_books_header_new_list_box).setOnClickListener(v -> startActivity(this, TYPE_NEW_LIST_BOOKS));
        headerView.findViewById(R.id.item_books_header_top_list_box).setOnClickListener(v -> startActivity(this, TYPE_TOP_LIST_BOOKS));//热榜
        return headerView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_recommend_books;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @OnClick(R.id.top_nav_bar_back_box)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected BooksPresenter createPresenter() {
        return new BooksPresenter();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onSuccess(List<BookBean> list) {
        // A null result leaves the current rows untouched.
        if (list == null) return;
        // A refresh drops the old rows; a load-more keeps them and appends the new ones after
        // them.
        if (isRefresh) mBooksList.clear();
        // Future-books and new-list results are shuffled in place before they are added, so their
        // order differs on every load.
        if (mPageType == TYPE_FUTURES_BOOKS || mPageType == TYPE_NEW_LIST_BOOKS)
            Collections.shuffle(list);//随机
        mBooksList.addAll(list);
        if (null != mBookAdapter)
            mBookAdapter.setNewData(mBooksList);
    }

    /**
     * 收藏修改成功
     *
     * @param code     更新结果
     * @param collect  是否收藏
     * @param position 列表位置
     */
    @Override
    public void onUpdateSuccess(int code, boolean collect, int position) {
        // A code of -1 changes nothing. A code of 1 stores the new value (true as 1, false as 0).
        // Any other code only redraws the row with its existing value.
        if (code == -1) return;
        if (code == 1)
            mBooksList.get(position).setCollect(collect ? 1 : 0);
        if (null != mBookAdapter) {
            mBookAdapter.notifyItemChanged(position, mBooksList.get(position));
            mBookAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideLoading() {
        // Finishes both stored gestures whenever they are set, whichever one started the request.
        if (null != mLoadLayout)
            mLoadLayout.finishLoadMore();
        if (null != mRefreshLayout)
            mRefreshLayout.finishRefresh();
    }

    @Override
    public void onError() {
    }

    @Override
    public void onError(Object msg) {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        mLoadLayout = refreshLayout;
        // The top list and the new list do not page: a toast is shown and the load-more ends at
        // once without a request.
        if (mPageType == TYPE_TOP_LIST_BOOKS || mPageType == TYPE_NEW_LIST_BOOKS) {
            ToastUtils.showShort(getResources().getString(R.string.no_load_data));
            mLoadLayout.finishLoadMore();
        } else {
            getBooksData(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets isRefresh so that the next onSuccess clears the list before it adds the new rows.
        isRefresh = true;
        mRefreshLayout = refreshLayout;
        getBooksData(true);
    }
}
