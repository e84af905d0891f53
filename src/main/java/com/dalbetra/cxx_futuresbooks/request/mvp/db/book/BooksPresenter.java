/*
 * Drives book queries and collect toggles for the attached view, running BookMode's work through
 * lifecycle binding and the shared thread scheduling. It also pages through a query by appending
 * an offset and a page size of 10, with the page number kept in tempPage across calls.
 */
package com.dalbetra.cxx_futuresbooks.request.mvp.db.book;

import com.dalbetra.cxx_futuresbooks.request.base.RxLifeCycleUtils;
import com.dalbetra.cxx_futuresbooks.request.base.RxThreadUtil;
import com.dalbetra.cxx_futuresbooks.request.bean.BookBean;
import com.dalbetra.cxx_futuresbooks.request.mvp.db.DBSubscribe;
import com.winks.utils.base.BasePresenter;

import java.util.List;

public class BooksPresenter extends BasePresenter<BookContract.view> implements BookContract.presenter {
    /**
     * Ready-made queries for callers: all books by read count, collected books only, and a prefix
     * that needs an id appended.
     */
    public static final String QUERY_BOOKS_READ_COUNT_DESC = "select * from book order by read_count desc";
    public static final String QUERY_BOOK_SQL = "select * from book where collect = 1";
    public static final String QUERY_BOOK_ID_SQL = "select * from book where id = ";
    public BookMode mode = new BookMode();


    @Override
    public void queryBooksList(String sql) {
        // With no view attached, nothing is queried.
        if (!isViewAttached()) return;
        mode.queryBooksList(sql).compose(RxLifeCycleUtils.bindToLifecycle(mView))//感受生命周期
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .subscribe(new DBSubscribe<List<BookBean>>() {
                    @Override
                    protected void onRequestError(Throwable e) {
                        mView.onError();
                        // hideLoading runs on both outcomes, so the loading state ends whether
                        // rows or an error arrive.
                        mView.hideLoading();
                    }

                    @Override
                    protected void onRequestSuccess(List<BookBean> beans) {
                        mView.onSuccess(beans);
                        mView.hideLoading();
                    }
                });
    }
    @Override
    public void updateBookData(BookBean bean, boolean isCollect, int position) {
        if (!isViewAttached()) return;
        // The bean's collect field is set before the write, so the in-memory bean changes even if
        // the update then fails.
        bean.setCollect(isCollect ? 1 : 0);

        mode.updateBookData(bean).compose(RxLifeCycleUtils.bindToLifecycle(mView))//感受生命周期
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .subscribe(new DBSubscribe<Integer>() {
                    @Override
                    protected void onRequestError(Throwable e) {
                        // -1 tells the view the update failed, as distinct from 0 rows changed.
                        mView.onUpdateSuccess(-1,isCollect,position);
                        mView.hideLoading();
                    }

                    @Override
                    protected void onRequestSuccess(Integer result) {
                        mView.onUpdateSuccess(result,isCollect,position);
                        mView.hideLoading();
                    }
                });
    }
    /**
     * Zero-based page index shared by every limitQueryBooksList call on this presenter.
     */
    private int tempPage = 0;

    /**
     * sql must end so that appending "offset,10" forms a valid clause, for example ending in "
     * limit ". A refresh resets to page 0, which gives offset 0. The second load-more after that
     * reaches page 2, which gives offset 20 and rows 21 to 30.
     */
    public void limitQueryBooksList(boolean isRefresh, String sql) {
        if (isRefresh) {
            tempPage = 0;
        } else {
            tempPage++;
        }
        queryBooksList(sql + tempPage * 10 + ",10");
    }
}
