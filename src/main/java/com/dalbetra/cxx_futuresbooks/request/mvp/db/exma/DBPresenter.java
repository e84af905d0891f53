/*
 * Runs each DBMode query and forwards its single result or error to the attached view. Every
 * presenter method has the same shape. It returns at once if no view is attached. Otherwise it
 * takes the matching Observable from the mode, applies RxThreadUtil's scheduler helper and
 * RxLifeCycleUtils' lifecycle binding with mView, and subscribes a DBSubscribe that passes success
 * to mView.onSuccess and failure to mView.onError. Because one view receives every result type,
 * callers must track which request an onSuccess belongs to.
 */
package com.dalbetra.cxx_futuresbooks.request.mvp.db.exma;

import com.dalbetra.cxx_futuresbooks.request.base.RxLifeCycleUtils;
import com.dalbetra.cxx_futuresbooks.request.base.RxThreadUtil;
import com.dalbetra.cxx_futuresbooks.request.bean.exma.ExamBean;
import com.dalbetra.cxx_futuresbooks.request.bean.exma.HistoryBean;
import com.dalbetra.cxx_futuresbooks.request.bean.exma.QuestionListBean;
import com.dalbetra.cxx_futuresbooks.request.mvp.db.DBSubscribe;
import com.winks.utils.base.BasePresenter;

import java.util.List;

/**
 * The view type is used raw, so onSuccess accepts any object and the compiler does not check
 * result types.
 */
public class DBPresenter extends BasePresenter<DBContract.view> implements DBContract.presenter {

    private static final String TAG = "DBPresenter：";

    /**
     * Each presenter creates its own DBMode; it is public, so callers can swap it before making
     * requests.
     */
    public DBMode mode = new DBMode();


    @Override
    public void getQuestionsList(int type, String sql, String[] where, String countSql, String titleCountSql) {

        // With no view attached, the query is never built, so no database work is done.
        if (!isViewAttached()) return;

        // Subscribing here is what triggers the query; the mode's Observable does nothing before
        // this point.
        mode.getQuestionsList(type, sql, where, countSql, titleCountSql)
                .compose(RxThreadUtil.<List<QuestionListBean>>rxObservableSchedulerHelper())
                .compose(RxLifeCycleUtils.<List<QuestionListBean>>bindToLifecycle(mView))
                .subscribe(new DBSubscribe<List<QuestionListBean>>() {
                    @Override
                    protected void onRequestSuccess(List<QuestionListBean> questionListBeans) {
                        // Also called with an empty or failed result, because the mode turns an
                        // empty list into onError and that reaches onRequestError below.
                        mView.onSuccess(questionListBeans);
                    }

                    @Override
                    protected void onRequestError(Throwable e) {
                        mView.onError(e);
                    }
                });
    }


    @Override
    public void getChaptersList() {

        // Same guard as above; a request made before the view attaches is dropped and is not
        // retried.
        if (!isViewAttached()) return;
        mode.getChaptersList()
                .compose(RxThreadUtil.<List<QuestionListBean>>rxObservableSchedulerHelper())
                .compose(RxLifeCycleUtils.<List<QuestionListBean>>bindToLifecycle(mView))
                .subscribe(new DBSubscribe<List<QuestionListBean>>() {
                    @Override
                    protected void onRequestSuccess(List<QuestionListBean> chapterBeans) {
                        mView.onSuccess(chapterBeans);

                    }

                    @Override
                    protected void onRequestError(Throwable e) {
                        mView.onError(e);
                    }
                });
    }

    @Override
    public void getExamList(String sql, String[] where) {
        if (!isViewAttached()) return;
        mode.getExamList(sql, where)
                .compose(RxThreadUtil.<List<ExamBean>>rxObservableSchedulerHelper())
                .compose(RxLifeCycleUtils.<List<ExamBean>>bindToLifecycle(mView))
                .subscribe(new DBSubscribe<List<ExamBean>>() {
                    @Override
                    protected void onRequestSuccess(List<ExamBean> examBeans) {
                        mView.onSuccess(examBeans);
                    }

                    @Override
                    protected void onRequestError(Throwable e) {
                        mView.onError(e);
                    }
                });
    }

    @Override
    public void updateExamAnswer(ExamBean bean) {
        if (!isViewAttached()) return;
        // The bean's my_answer is written to the problem row that has the bean's id.
        mode.updateExamAnswer(bean)
                .compose(RxThreadUtil.<Object>rxObservableSchedulerHelper())
                .compose(RxLifeCycleUtils.<Object>bindToLifecycle(mView))
                .subscribe(new DBSubscribe<Object>() {
                    @Override
                    protected void onRequestSuccess(Object o) {
                        // o is the updated row count, an Integer.
                        mView.onSuccess(o);
                    }

                    @Override
                    protected void onRequestError(Throwable e) {
                        mView.onError(e);
                    }
                });
    }

    @Override
    public void getQuestionCount() {
        if (!isViewAttached()) return;
        // The transformers are typed as Object, so the list of three QuestionCountBean entries
        // reaches the view untyped.
        mode.getQuestionCount()
                .compose(RxThreadUtil.<Object>rxObservableSchedulerHelper())
                .compose(RxLifeCycleUtils.<Object>bindToLifecycle(mView))
                .subscribe(new DBSubscribe<Object>() {
                    @Override
                    protected void onRequestSuccess(Object o) {
                        mView.onSuccess(o);
                    }

                    @Override
                    protected void onRequestError(Throwable e) {
                        mView.onError(e);
                    }
                });
    }

    @Override
    public void getHistoryTalk() {
        // The history list may be empty; this is passed to onSuccess, not to onError.
        if (!isViewAttached()) return;
        mode.getHistoryTalk()
                .compose(RxThreadUtil.<List<HistoryBean>>rxObservableSchedulerHelper())
                .compose(RxLifeCycleUtils.<List<HistoryBean>>bindToLifecycle(mView))
                .subscribe(new DBSubscribe<List<HistoryBean>>() {
                    @Override
                    protected void onRequestSuccess(List<HistoryBean> historyBeans) {
                        mView.onSuccess(historyBeans);

                    }

                    @Override
                    protected void onRequestError(Throwable e) {
                        mView.onError(e);
                    }
                });
    }

    @Override
    public void insertHistoryTalk(HistoryBean bean) {

        if (!isViewAttached()) return;
        // The bean's fields map one-to-one onto the history columns.
        mode.insertHistoryTalk(bean)
                .compose(RxThreadUtil.<Long>rxObservableSchedulerHelper())
                .compose(RxLifeCycleUtils.<Long>bindToLifecycle(mView))
                .subscribe(new DBSubscribe<Long>() {
                    @Override
                    protected void onRequestSuccess(Long aLong) {
                        // aLong is the new row id, or -1 when the insert failed.
                        mView.onSuccess(aLong);
                    }

                    @Override
                    protected void onRequestError(Throwable e) {
                        mView.onError(e);
                    }
                });

    }
}
