/*
 * Runs the version check and the base-URL check and sends their outcomes to the attached view.
 * Each call first returns if no view is attached. It then binds the stream to the view's
 * lifecycle, applies the shared thread scheduling, and subscribes with a RequestSubscribe that
 * separates server-reported errors from network errors.
 */
package com.dalbetra.cxx_futuresbooks.request.mvp.checkversion;

import com.dalbetra.cxx_futuresbooks.request.base.RequestSubscribe;
import com.dalbetra.cxx_futuresbooks.request.base.RxLifeCycleUtils;
import com.dalbetra.cxx_futuresbooks.request.base.RxThreadUtil;
import com.dalbetra.cxx_futuresbooks.request.mvp.bean.CheckVersionBean;
import com.winks.utils.base.BasePresenter;

public class CheckVersionPresenter extends BasePresenter<CheckVersionContract.view> implements CheckVersionContract.presenter {

    /**
     * One mode instance is created per presenter and reused for every request.
     */
    private CheckVersionMode mode = new CheckVersionMode();

    @Override
    public void checkVersion(String key) {
        // With no view there is nobody to report to, so no request is made.
        if (!isViewAttached()) return;
        mode.checkVersion(key).compose(RxLifeCycleUtils.bindToLifecycle(mView))//感受生命周期
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .subscribe(new RequestSubscribe<CheckVersionBean>() {
                    @Override
                    protected void onRequestSuccess(CheckVersionBean bean) {
                        mView.onSuccess(bean);
                    }

                    @Override
                    protected void onRequestError(CheckVersionBean bean) {
                        // Server errors and network errors both end in the same onError call, so
                        // the view cannot tell them apart.
                        mView.onError();
                    }

                    @Override
                    protected void onNetWorkError() {
                        mView.onError();
                    }
                });
    }

    @Override
    public void checkBaseUrl() {
        // Same guard as in checkVersion: no request is made without an attached view.
        if (!isViewAttached()) return;
        mode.checkBaseUrl().compose(RxLifeCycleUtils.bindToLifecycle(mView))//感受生命周期
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .subscribe(new RequestSubscribe<CheckVersionBean>() {
                    @Override
                    protected void onRequestSuccess(CheckVersionBean bean) {
                        mView.onBaseUrlSuccess(bean);
                    }

                    @Override
                    protected void onRequestError(CheckVersionBean bean) {
                        // Failures are not sent to onError here. They come back through
                        // onBaseUrlSuccess with null, so the view must treat a null bean as a
                        // failed check.
                        mView.onBaseUrlSuccess(null);
                    }

                    @Override
                    protected void onNetWorkError() {
                        // A network failure also gives null, matching the server-error case above.
                        mView.onBaseUrlSuccess(null);
                    }
                });
    }
}
