/*
 * Defines the book-list roles. mode runs a raw SQL query or a collect-flag update as observables,
 * presenter drives them, and view gets the books, the update result with the list position, or an
 * error.
 */
package com.dalbetra.cxx_futuresbooks.request.mvp.db.book;

import com.dalbetra.cxx_futuresbooks.request.bean.BookBean;
import com.winks.utils.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

public interface BookContract {
    interface view extends BaseView {
        void onSuccess(List<BookBean> entities);
        /**
         * result is the number of rows updated, or -1 when BooksPresenter reports a failed update.
         */
        void onUpdateSuccess(int result,boolean isCollect,int position);
        void onError();
    }

    interface presenter {
        void queryBooksList(String sql);
        void updateBookData(BookBean bean,boolean isCollect,int position);
    }

    interface mode {
        Observable<List<BookBean>> queryBooksList(String sql);
        Observable<Integer> updateBookData(BookBean bean);
    }
}
