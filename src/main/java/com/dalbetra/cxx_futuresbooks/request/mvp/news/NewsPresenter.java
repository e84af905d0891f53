/*
 * Loads the news list ten items at a time and keeps the current page number as state across calls.
 * Each call builds the query map, subscribes through the model, and hides the view's loading state
 * on every outcome before reporting. A server-side error still reaches the view's onSuccess with
 * the returned wrapper, while a network error goes to the view's onNetWorkError.
 */
package com.dalbetra.cxx_futuresbooks.request.mvp.news;

import com.dalbetra.cxx_futuresbooks.request.base.BaseObjectBean;
import com.dalbetra.cxx_futuresbooks.request.base.RequestSubscribe;
import com.dalbetra.cxx_futuresbooks.request.base.RxLifeCycleUtils;
import com.dalbetra.cxx_futuresbooks.request.base.RxThreadUtil;
import com.dalbetra.cxx_futuresbooks.request.bean.BaseListBean;
import com.dalbetra.cxx_futuresbooks.request.mvp.bean.NewsBean;
import com.winks.utils.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class NewsPresenter extends BasePresenter<NewsContract.view>implements NewsContract.presenter {
    private int page=1;
    private NewsMode mode=new NewsMode();

    @Override
    public void getNewData(boolean isRefresh) {
        // With no view attached, the call returns before touching page, so the counter stays as it
        // was.
        if (!isViewAttached())return;
        // Refresh restarts at page 1, and any other call advances one page. For example, refresh,
        // more, more requests pages 1, 2, 3. The page is advanced before the request and rolled
        // back when a "more" fails, so the next "more" asks for that page again.
        if (isRefresh){
            page=1;
        }else {
            page++;
        }
        // The query always names the futures project and a page size of 10, and pageNum is the
        // page just set above.
        Map<String,Object> params=new HashMap<>();
        params.put("project","futures");
        params.put("pageSize",10);
        params.put("pageNum",page);
        mode.getNewsData(params)
                .compose(RxLifeCycleUtils.bindToLifecycle(mView))
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .subscribe(new RequestSubscribe<BaseObjectBean<BaseListBean<NewsBean>>>() {
                    @Override
                    protected void onRequestSuccess(BaseObjectBean<BaseListBean<NewsBean>> result) {
                        mView.hideLoading();
                        mView.onSuccess(result);
                    }

                    @Override
                    protected void onRequestError(BaseObjectBean<BaseListBean<NewsBean>> result) {
                        // isRefresh is captured from the call, so only a failed load-more is
                        // rolled back. A failed refresh leaves page at 1.
                        if (!isRefresh) page--;
                        mView.hideLoading();
                        mView.onSuccess(result);
                    }

                    @Override
                    protected void onNetWorkError() {
                        if (!isRefresh) page--;
                        mView.hideLoading();
                        mView.onNetWorkError();
                    }
                });
    }
}
