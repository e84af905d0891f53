/*
 * Lists the books whose collect flag is 1 in a three-column grid and lets the user remove books
 * from it. In normal mode, tapping an item opens BookDetailsActivity; in delete mode, it toggles
 * that item's delete mark. The right side of the top bar holds a delete icon and a cancel label,
 * and which of them is visible shows the current mode. Deleting sends one presenter update per
 * marked book, and each successful update removes that row from mBookList and from the adapter.
 */
package com.dalbetra.cxx_futuresbooks.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.dalbetra.cxx_futuresbooks.R;
import com.dalbetra.cxx_futuresbooks.adapter.CollectAdapter;
import com.dalbetra.cxx_futuresbooks.request.bean.BookBean;
import com.dalbetra.cxx_futuresbooks.request.mvp.db.book.BookContract;
import com.dalbetra.cxx_futuresbooks.request.mvp.db.book.BooksPresenter;
import com.winks.utils.base.BaseMVPActivity;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseMVPActivity<BooksPresenter> implements BookContract.view {

    @BindView(R.id.top_nav_bar_right_box) LinearLayout mNavBarRightBox;
    @BindView(R.id.top_nav_bar_title) TextView mNavBarTitle;
    @BindView(R.id.collect_recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.collect_delete_btn) ImageButton mCollectDeleteBtn;

    /**
     * The same list instance goes to the adapter and is refilled in onSuccess, so positions in the
     * click callbacks index it directly.
     */
    private List<BookBean> mBookList = new ArrayList<>();
    private CollectAdapter mCollectAdapter;
    /**
     * Created in addRightView; a VISIBLE delete icon means normal mode, and showDeleteView toggles
     * it together with mCancelTextView.
     */
    private ImageView mDeleteImageView;
    private TextView mCancelTextView;

    @Override
    protected void initView() {
        mNavBarRightBox.setVisibility(View.VISIBLE);
        mNavBarTitle.setText(getResources().getText(R.string.my_collect));

        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mCollectAdapter = new CollectAdapter(R.layout.item_collect, mBookList);
        mCollectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // In delete mode a tap flips the book's mark and rebinds only that row instead of
            // opening details.
            if (mCollectAdapter.isShowDelete()) {
                BookBean bookBean = mBookList.get(position);
                bookBean.setSelectDelete(!bookBean.isSelectDelete());
                mCollectAdapter.setData(position, bookBean);
            } else {
                BookDetailsActivity.startActivity(this, mBookList.get(position).getId());
            }
        });
        mCollectAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            // A long press enters delete mode only from normal mode. Returning false leaves the
            // event unconsumed; returning true consumes it when the bar views are not yet created.
            if (mDeleteImageView == null) return true;
            if (mDeleteImageView.getVisibility() == View.VISIBLE) {
                showDeleteView(true);
            }
            return false;
        });
        mRecyclerView.setAdapter(mCollectAdapter);
        addRightView();
        // The query runs last so the adapter already exists when onSuccess hands it the rows.
        mPresenter.queryBooksList("select * from book where collect = 1");
    }

    private void addRightView() {
        // Clearing first keeps the bar from collecting duplicate views if this runs again.
        mNavBarRightBox.removeAllViews();
        mDeleteImageView = new ImageView(mContext);
        mDeleteImageView.setLayoutParams(
                new LinearLayout.LayoutParams(ConvertUtils.dp2px(16), ConvertUtils.dp2px(17)));
        mDeleteImageView
                .setBackground(getResources().getDrawable(R.mipmap.ic_collect_delete));
        mNavBarRightBox.addView(mDeleteImageView);

        mCancelTextView = new TextView(mContext);
        mCancelTextView
                .setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        mCancelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.sp_12));
        mCancelTextView.setText(getResources().getText(R.string.cancel));
        mCancelTextView.setTextColor(getResources().getColor(R.color.colorGray_AAAAAA));
        mNavBarRightBox.addView(mCancelTextView);

        // The screen starts in normal mode, with the icon shown and the cancel label hidden.
        mDeleteImageView.setVisibility(View.VISIBLE);
        mCancelTextView.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_collect;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.top_nav_bar_back_box, R.id.top_nav_bar_right_box, R.id.collect_delete_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_nav_bar_back_box:
                finish();
                break;
            case R.id.top_nav_bar_right_box:
                // Tapping the right box toggles the mode: a visible icon means enter delete mode,
                // and otherwise it cancels back to normal.
                if (mDeleteImageView == null || mCancelTextView == null) return;
                if (mDeleteImageView.getVisibility() == View.VISIBLE) {
                    showDeleteView(true);
                } else {
                    showDeleteView(false);
                }
                break;
            case R.id.collect_delete_btn:
                deleteCollectBooks();
                break;
        }
    }

    private void deleteCollectBooks() {
        // Walk backwards so removals in onUpdateSuccess don't shift pending indices
        for (int i = mBookList.size() - 1; i >= 0; i--) {
            if (mBookList.get(i).isSelectDelete()) {
                // Passing false asks the presenter to clear the collect flag, and i comes back as
                // the position in onUpdateSuccess.
                mPresenter.updateBookData(mBookList.get(i), false, i);
            }
        }
    }

    /**
     * Passing true hides the icon and shows the delete button, the cancel label and the adapter's
     * delete state; passing false reverses all four.
     */
    private void showDeleteView(boolean showDelete) {
        if (mDeleteImageView != null) {
            mDeleteImageView.setVisibility(showDelete ? View.GONE : View.VISIBLE);
        }
        if (mCollectDeleteBtn != null) {
            mCollectDeleteBtn.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        }
        if (mCancelTextView != null) {
            mCancelTextView.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        }
        if (mCollectAdapter != null) {
            mCollectAdapter.setShowDelete(showDelete);
        }
    }

    @Override
    protected BooksPresenter createPresenter() {
        return new BooksPresenter();
    }

    @Override
    public void onSuccess(List<BookBean> bookList) {
        // The rows are copied into the member list instead of keeping the caller's list, so the
        // adapter and the click callbacks go on sharing one instance.
        if (bookList == null) return;
        this.mBookList.clear();
        this.mBookList.addAll(bookList);
        if (mCollectAdapter != null) {
            mCollectAdapter.setNewData(this.mBookList);
        }
    }

    @Override
    public void onUpdateSuccess(int size, boolean isCollectSave, int position) {
        // A size of 0 means no row changed, so the list is left as it is. Otherwise the entry at
        // the returned position is removed and only that row is animated out.
        if (size == 0) return;
        mBookList.remove(position);
        mCollectAdapter.notifyItemRemoved(position);
    }

    @Override
    public void onError(Object object) {

    }

    @Override
    public void onError() {

    }
}
