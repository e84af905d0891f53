/*
 * Declares the contract between the exam database's view, model and presenter. The mode returns
 * RxJava Observables over the local tables. The presenter has matching void methods that run those
 * Observables, and the view receives either one result through onSuccess or one failure through
 * onError.
 */
package com.dalbetra.cxx_futuresbooks.request.mvp.db.exma;

import com.dalbetra.cxx_futuresbooks.request.bean.exma.ExamBean;
import com.dalbetra.cxx_futuresbooks.request.bean.exma.HistoryBean;
import com.dalbetra.cxx_futuresbooks.request.bean.exma.QuestionCountBean;
import com.dalbetra.cxx_futuresbooks.request.bean.exma.QuestionListBean;
import com.winks.utils.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

public interface DBContract {
    /**
     * T is the result type the view accepts; DBPresenter binds it raw, so every result arrives as
     * a plain Object.
     */
    interface view<T> extends BaseView {
        void onSuccess(T t);

        void onError(Throwable e);
    }

    interface mode {
        Observable<List<QuestionListBean>> getChaptersList();

        /**
         * chapterStyle decides how each row of sql is keyed and how its counts are looked up;
         * countSql and titleCountSql must each select one count and take a single ? argument.
         */
        Observable<List<QuestionListBean>> getQuestionsList(int chapterStyle, String sql, String[] where, String countSql, String titleCountSql);

        Observable<List<ExamBean>> getExamList(String sql, String[] where);

        Observable<Object> updateExamAnswer(ExamBean bean);

        Observable<List<QuestionCountBean>> getQuestionCount();

        Observable<List<HistoryBean>> getHistoryTalk();

        Observable<Long> insertHistoryTalk(HistoryBean bean);

    }

    interface presenter {
        void getChaptersList();

        void getQuestionsList(int chapterStyle, String sql, String[] where, String countSql, String titleCountSql);

        void getExamList(String sql, String[] where);

        void updateExamAnswer(ExamBean bean);

        void getQuestionCount();

        void getHistoryTalk();

        void insertHistoryTalk(HistoryBean bean);
    }
}
