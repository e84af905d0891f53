/*
 * Searches the local book table by name and lists the matches. The keyboard's search action, the
 * search button and pull-to-refresh all call searchBooks, which builds a SQL LIKE query and passes
 * it to the BooksPresenter. Results come back through onSuccess or onError, and both refill or
 * empty the shared mBookList that backs the adapter. Clearing the input empties the list at once
 * without running a query. Results assume initView has already created mBooksAdapter, because
 * onSuccess uses it without a null check.
 */
package com.dalbetra.cxx_futuresbooks.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.blankj.utilcode.util.ToastUtils;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.adapter.BooksAdapter;
import com.dalbetra.cxx_futuresbooks.request.bean.BookBean;
import com.dalbetra.cxx_futuresbooks.request.mvp.db.book.BookContract;
import com.dalbetra.cxx_futuresbooks.request.mvp.db.book.BooksPresenter;
import com.dalbetra.cxx_futuresbooks.utils.GlideEngine;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.winks.utils.base.BaseMVPActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseMVPActivity<BooksPresenter> implements BookContract.view {

    @BindView(R.id.search_top_input)
    EditText mSearchTopInput;// 顶部-输入框

    @BindView(R.id.layout_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_smart_refresh)
    SmartRefreshLayout mSmartRefresh;

    private BooksAdapter mBooksAdapter;
    /**
     * One list instance is shared with the adapter. It is cleared and refilled in place, and item
     * clicks read ids from it by position, so it must stay in step with what the adapter shows.
     */
    List<BookBean> mBookList = new ArrayList<>();

    /**
     * Set only when a pull-to-refresh starts. Until then hideLoading has no spinner to finish.
     */
    private RefreshLayout mRefreshLayout;

    @OnEditorAction(R.id.search_top_input)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is consumed. Returning false for other actions lets
        // the EditText handle them as usual.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchBooks();
            return true;
        }
        return false;
    }

    @OnTextChanged(value = R.id.search_top_input,
        callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onTextChange(Editable editable) {
        // Runs after every edit, but only an emptied box clears the results. Other edits wait for
        // an explicit search.
        if (editable.toString().length() == 0) {
            clearData();
        }
    }

    private void clearData() {
        mBookList.clear();
        // The adapter may not exist yet. In that case only the backing list is cleared.
        if (mBooksAdapter != null) {
            mBooksAdapter.setNewData(mBookList);
        }
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected void initView() {
        //实例化布局管理器,构造器对应布局改变方向，布尔值对应是否反向布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);
        // 给RecyclerView设置布局管理器
        mRecyclerView.setLayoutManager(layoutManager);
        // 创建适配器
        mBooksAdapter = new BooksAdapter(R.layout.item_books, mBookList);
        // Child-view clicks, not whole-row clicks, open the detail page with the id of the book at
        // that position in mBookList.
        mBooksAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            BookDetailsActivity.startActivity(this, mBookList.get(position).getId());
        });
        // The adapter shows this view whenever the list is empty, which covers both no matches and
        // cleared input.
        mBooksAdapter.setEmptyView(searchEmpty());
        mRecyclerView.setAdapter(mBooksAdapter);
        // The footer gives pull-up feedback only. No load-more listener is set here, so pulling up
        // never triggers another query.
        mSmartRefresh.setRefreshFooter(new FalsifyFooter(mContext));
        // Keeps the refresh layout so hideLoading can end the spinner after the query.
        mSmartRefresh.setOnRefreshListener(refreshLayout -> {
            mRefreshLayout = refreshLayout;
            searchBooks();
        });

    }

    private View searchEmpty() {
        // Inflated with a null parent because the adapter attaches the empty view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null);
        TextView emptyText = view.findViewById(R.id.empty_text);
        ImageView imageView = view.findViewById(R.id.empty_image_view);
        GlideEngine.createGlideEngine().loadImages(mContext
                ,getResources().getDrawable(R.mipmap.ic_search_no_empty)
                , imageView);
        emptyText.setText(getResources().getString(R.string.no_search));
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_search;
    }

    @OnClick({R.id.search_top_back_box, R.id.search_top_text_box})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_top_back_box:// 返回
                finish();
                break;
            case R.id.search_top_text_box:// 搜索
                searchBooks();
                break;
        }
    }

    private void searchBooks() {
        String bookName = mSearchTopInput.getText().toString();
        // On empty input the refresh spinner stops at once and a hint toast is shown instead, so
        // the presenter never receives an empty pattern.
        if (bookName.equals("")) {
            hideLoading();
            ToastUtils.showShort(getResources().getString(R.string.input_search_text));
            return;
        }
        // 书籍名称中是否有输入的文字
        String query = "SELECT * FROM BOOK " + "WHERE name like '%" + bookName.replace("'", "''") + "%'";
        mPresenter.queryBooksList(query);
    }

    @Override
    protected BooksPresenter createPresenter() {
        return new BooksPresenter();
    }

    @Override
    public void onSuccess(List<BookBean> data) {
        // Null or empty results reuse clearData, so the empty view replaces any previous matches.
        if (data == null || data.size() == 0) {
            clearData();
            return;
        }
        // Contents are replaced in place so the adapter and the click handler keep pointing at the
        // same list.
        mBookList.clear();
        mBookList.addAll(data);
        mBooksAdapter.setNewData(mBookList);
    }

    @Override
    public void onError() {

    }

    @Override
    public void onUpdateSuccess(int result, boolean isCollect, int position) {

    }

    @Override
    public void onError(Object o) {
        // Any failure drops the old results rather than leaving earlier matches on screen.
        clearData();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Stays null until the first pull-to-refresh. Searches from the keyboard or button have no
        // spinner to stop.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }
}
