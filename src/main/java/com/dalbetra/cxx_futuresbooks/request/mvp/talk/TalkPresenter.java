/*
 * Loads two talk feeds, recommended and per-user, ten items a page. Both methods follow the same
 * steps: pick the page, build the query map, subscribe through TalkMode, and hide the view's
 * loading state on every outcome. Both read and write one shared page field, so paging in one feed
 * moves the other. On a server-side error the view's onSuccess receives null, and on a network
 * error the view is only told to stop loading.
 */
package com.dalbetra.cxx_futuresbooks.request.mvp.talk;

import com.blankj.utilcode.util.SPUtils;
import com.dalbetra.cxx_futuresbooks.request.base.BaseObjectBean;
import com.dalbetra.cxx_futuresbooks.request.base.RequestSubscribe;
import com.dalbetra.cxx_futuresbooks.request.base.RxLifeCycleUtils;
import com.dalbetra.cxx_futuresbooks.request.base.RxThreadUtil;
import com.dalbetra.cxx_futuresbooks.request.bean.BaseListBean;
import com.dalbetra.cxx_futuresbooks.request.bean.TalkBean;
import com.winks.utils.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class TalkPresenter extends BasePresenter<TalkContract.view>implements TalkContract.presenter {
    /**
     * Both feeds share this counter. For example, after getRecommendTalkData(true) sets it to 1, a
     * getTalkData(false) asks for page 2 of the user feed.
     */
    private int page=1;
    private TalkMode mode=new TalkMode();

    @Override
    public void getRecommendTalkData(boolean isRefresh) {
        if (!isViewAttached())return;
        // Refresh sets page 1, and otherwise the page increments before the request. A failed
        // load-more steps it back, so the next one asks for the same page.
        if (isRefresh){
            page=1;
        }else {
            page++;
        }
        Map<String,Object>params=new HashMap<>();
        params.put("project","futures");
        params.put("pageSize",10);
        params.put("pageNum",page);
        mode.getRecommendTalkData(params)
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .compose(RxLifeCycleUtils.bindToLifecycle(mView))
                .subscribe(new RequestSubscribe<BaseObjectBean<BaseListBean<TalkBean>>>() {
                    @Override
                    protected void onRequestSuccess(BaseObjectBean<BaseListBean<TalkBean>> result) {
                        mView.hideLoading();
                        mView.onSuccess(result);
                    }

                    @Override
                    protected void onRequestError(BaseObjectBean<BaseListBean<TalkBean>> result) {
                        if (!isRefresh) page--;
                        mView.hideLoading();
                        // The error result is dropped and null is passed instead, so the view's
                        // onSuccess must handle a null list.
                        mView.onSuccess(null);
                    }

                    @Override
                    protected void onNetWorkError() {
                        if (!isRefresh) page--;
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void getTalkData(boolean isRefresh) {
        if (!isViewAttached())return;
        // Paging works as in the recommended feed and uses the same counter. A first call with
        // isRefresh false requests page 2, since page starts at 1.
        if (isRefresh){
            page=1;
        }else {
            page++;
        }
        Map<String,Object>params=new HashMap<>();
        params.put("project","futures");
        params.put("pageSize",10);
        params.put("pageNum",page);
        // The user id is read from SPUtils' default preferences. When no userId is saved, "-1" is
        // sent.
        mode.getTalkData(SPUtils.getInstance().getString("userId","-1"),params)
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .compose(RxLifeCycleUtils.bindToLifecycle(mView))
                .subscribe(new RequestSubscribe<BaseObjectBean<BaseListBean<TalkBean>>>() {
                    @Override
                    protected void onRequestSuccess(BaseObjectBean<BaseListBean<TalkBean>> result) {
                        mView.hideLoading();
                        mView.onSuccess(result);
                    }

                    @Override
                    protected void onRequestError(BaseObjectBean<BaseListBean<TalkBean>> result) {
                        if (!isRefresh) page--;
                        mView.hideLoading();
                        mView.onSuccess(null);
                    }

                    @Override
                    protected void onNetWorkError() {
                        if (!isRefresh) page--;
                        mView.hideLoading();
                    }
                });
    }
}
